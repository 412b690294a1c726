package contract;

import com.calreren.ztb.user.bean.AccountRetrieveBean;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * 账户找回
 */

public interface AccountRetrieveApi extends BaseModel2 {

    /**
     * Unlike AccountVerifyApi, this lookup also takes an ID type.
     */
    HttpObservable<AccountRetrieveBean> retrieveAccount(String name, String idType, String idNumber);
}
