package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import rx.HttpObservable;

public interface BindAccountApi extends BaseModel2 {

    /**
     * Binds an account with its password, confirmed by mobile and code.
     */
    HttpObservable<CommonBean> bindAccount(String account, String password, String mobile, String code,
                                           String type);
}
