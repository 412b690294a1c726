package sealcontract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseView;

/**
 * 按模板制作企业印章
 */
public interface OrgMakeSealView extends BaseView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void showApplyStatus(ApplyStatusBean applyStatusBean, String applyType);

    void showSealMade();

    /**
     * No seal of the type is in use: the drawn seal goes up.
     */
    void submitSeal();
}
