/*
 * Model for the message-signing identity step: it adds one confirmation call that takes the chosen
 * identity, verifyId, signOriVal and a certCode, and returns the server result as a Flowable.
 */
package messagesign;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import io.reactivex.rxjava3.core.Flowable;
import scancontract.IdentitySelectModel;

/**
 * 扫码签名（消息签名）：校验通过后确认签名
 */
public interface MessageSignIdentityApi extends IdentitySelectModel {

    Flowable<ZTBHttpResult> confirmMessageSign(String actionId, String actionType, String userType, String orgId, String verifyId, String platformCode, String signOriVal, String businessType, String certCode);
}
