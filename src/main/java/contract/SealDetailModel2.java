/*
 * Fetches one SealDetailBean by sealId, emitted through a Flowable.
 */
package contract;

import com.calreren.ztb.seal.bean.SealDetailBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 印章详情
 */
public interface SealDetailModel2 extends BaseModel2 {

    Flowable<SealDetailBean> getSealDetail(String sealId);
}
