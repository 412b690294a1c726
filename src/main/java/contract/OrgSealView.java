/*
 * Callbacks for the organisation seal list screen. They carry the seal list or an empty state, a
 * notice message, the organisation's info or an error, the legal seal status, and the result of an
 * application.
 */
package contract;

import com.calreren.ztb.common.bean.LegalSealStatus;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 企业印章列表
 */
public interface OrgSealView extends BaseView {

    void showLegalSealStatus(LegalSealStatus legalSealStatus);

    /**
     * visibility of the row that offers the legal representative's authorisation.
     */
    void setLegalSealStatus(int visibility);

    void onApplySuccess(ApplyStatusBean applyStatusBean, String applyType);

    void showOrgInfo(OrgInfoBean orgInfo);

    void showOrgInfoError(String message);

    /**
     * Takes SealInfoBean, the type OrgSealModel2.getSealList emits.
     */
    void showSealList(List<SealInfoBean> list);

    void refreshSealList();

    void showOrgSealList(String message);

    void showEmptySealList();
}
