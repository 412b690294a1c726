package sealcontract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 申请法定代表人电子签章授权
 */
public interface ApplyLegalSealModel2 extends BaseModel2 {

    /**
     * fileId: the signed authorisation letter; manualServiceStatus "01" asks for manual review.
     */
    Flowable<CommonBean> applyLegalSeal(String orgId, String fileId, String manualServiceStatus, String validityPeriod);
}
