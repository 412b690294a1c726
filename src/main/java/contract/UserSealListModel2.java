/*
 * Loads the SealInfoBean list with no arguments and deletes one seal by sealId; the delete emits
 * the raw ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 个人印章
 */
public interface UserSealListModel2 extends BaseModel2 {

    Flowable<List<SealInfoBean>> getSealList();

    Flowable<ZTBHttpResult> deleteSeal(String sealId);
}
