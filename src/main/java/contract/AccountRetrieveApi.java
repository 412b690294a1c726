/*
 * Declares one model call that takes a name, ID type and ID number and emits an
 * AccountRetrieveBean through a Flowable.
 */
package contract;

import com.calreren.ztb.user.bean.AccountRetrieveBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 账户找回
 */

public interface AccountRetrieveApi extends BaseModel2 {

    Flowable<AccountRetrieveBean> retrieveAccount(String name, String idType, String idNumber);
}
