package app.contract;

import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Manual-review registration: the base-info fields plus the three uploaded file ids, in the order
 * registerBaseInfo takes them.
 */
public interface OrgRegisterManualContract extends BaseModel2 {

    Flowable<OrgRegisterBean> registerManualOrg(String orgName, String orgCode, String orgType, String regionCode,
                                                String legalRealName, String legalIdNumber, String isLegal,
                                                String agreeCleanCharacter, String manualServiceStatus,
                                                String businessLicenseFileId, String legalIdCardFrontFileId,
                                                String legalIdCardSideFileId);
}
