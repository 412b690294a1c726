/*
 * Account-linking calls through Flowable: getSocialLoginTypes emits ThirdAccountBean entries,
 * while binding with a code and unbinding by socialType emit the raw ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.user.bean.ThirdAccountBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 第三方账号：列表（含绑定状态）、绑定、解绑
 */
public interface ThirdAccountApi extends BaseModel2 {

    Flowable<List<ThirdAccountBean>> getSocialLoginTypes();

    Flowable<ZTBHttpResult> bindSocialAuth(String code, String socialType);

    Flowable<ZTBHttpResult> unbindSocialAuth(String socialType);
}
