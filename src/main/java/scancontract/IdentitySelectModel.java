/*
 * Requests shared by every scan operation's identity selection, which SignIdentityApi extends with
 * confirmSign: list identities, confirm the scan, verify identity for a verifyId, or report a
 * cancellation.
 */
package scancontract;

import base.BaseModel2;
import com.calreren.ztb.common.bean.VerifyIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.scan.bean.ScanConfirmBean;
import com.calreren.ztb.scan.bean.ScanIdentityListBean;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

/**
 * 扫码选择身份：每种扫码操作共用的请求
 */
public interface IdentitySelectModel extends BaseModel2 {

    Flowable<List<ScanIdentityListBean>> getIdentityList(String allowUserType, String currentUserType, String orgCode, String idNumberMD5);

    /**
     * Same arguments in the same order as ScanApiService.getConfirmInfo, but yields the bean
     * rather than its ZTBHttpResult wrapper.
     */
    Flowable<ScanConfirmBean> confirmScan(String actionId, String actionType, String continueId, String userType, String orgId, String platformCode, String userId);

    /**
     * verifyType "01" 证书密码（MD5），"02" 指纹；sign 为 verifyType&verifyValue&timestamp 的签名
     */
    Flowable<VerifyIdBean> requestVerifyId(String verifyType, String verifyValue, String timestamp, String sign);

    /**
     * 上报用户取消本次扫码
     */
    Flowable<ZTBHttpResult> submitIdentity(String platformCode, String actionId, String actionType, String reason, String continueId);
}
