/*
 * Redeems a code for an organisation by orgId and id, emitting the resulting ExchangeInfoBean.
 */
package contract;

import base.BaseModel2;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 使用兑换码
 */
public interface ExchangeCodeUseModel extends BaseModel2 {

    Flowable<ExchangeInfoBean> exchange(String orgId, String id);
}
