/*
 * Sends the scanned QR content to the server and yields the resulting QrCodeBean.
 */
package scancontract;

import base.BaseModel2;
import com.calreren.ztb.scan.bean.QrCodeBean;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 扫码：把扫到的二维码内容交给服务端识别
 */
public interface ScanQrModel extends BaseModel2 {

    Flowable<QrCodeBean> getQrCodeInfo(String qrCode);
}
