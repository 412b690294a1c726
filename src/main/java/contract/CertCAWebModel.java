/*
 * A single call sends the signed protocol's details as Strings and emits a CommonBean through a
 * Flowable.
 */
package contract;

import base.BaseModel2;
import com.calreren.ztb.common.bean.CommonBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 电子认证服务协议：签署
 */
public interface CertCAWebModel extends BaseModel2 {

    Flowable<CommonBean> submitCaResult(String caType, String orgId, String certCode, String platformCode, String protocolVersion, String protocolUrl, String signTime);
}
