package contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseView;

/**
 * 上传企业印章
 */
public interface OrgUploadSealView extends BaseView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void onApplySuccess(ApplyStatusBean statusBean, String fromType);

    void showMadeSealDialog();

    /**
     * No seal of the type is in use: the chosen image goes up.
     */
    void regenerateSeal();

    void showOcrTipsDialog(String message, String fileId);

    void showOcrError(String message);

    void showSealImageUrl(String path);
}
