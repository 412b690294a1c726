package sealcontract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseView;

/**
 * 扫描企业印章
 */
public interface OrgScanSealView extends BaseView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void showApplyStatus(ApplyStatusBean applyStatusBean, String applyType);

    void showSealMade();

    /**
     * No seal of the type is in use: the extracted seal goes up.
     */
    void submitSeal();

    /**
     * The extracted seal (a transparent PNG).
     */
    void showScanResult(String path);

    /**
     * The cropped photo, before extraction.
     */
    void showOcrResult(String path);

    void showOcrConfirm(String tips, String fileId);

    void showOcrError(String tips);
}
