/*
 * One model call that binds an account using its password plus a mobile number, code and type,
 * emitting CommonBean.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface BindAccountApi extends BaseModel2 {

    Flowable<CommonBean> bindAccount(String account, String password, String mobile, String code,
                                           String type);
}
