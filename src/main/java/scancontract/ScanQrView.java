package scancontract;

import base.BaseView;

/**
 * 扫码页
 */
public interface ScanQrView extends BaseView {

    /**
     * 二维码识别失败后重新开始扫码
     */
    void restartScan();
}
