package contract;

import com.calreren.ztb.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseView;

/**
 * 扫描个人印章
 */
public interface ScanSealView extends BaseView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void showSealMade();

    /**
     * No seal of the type is in use: the extracted seal goes up.
     */
    void showMakeSealForm();

    /**
     * The extracted seal (a transparent PNG).
     */
    void showRecognizedText(String path);

    /**
     * The cropped photo, before extraction.
     */
    void showScanResult(String path);
}
