/*
 * Receives the CertPlatformBean records that CertDetailModel.getCertDetail emits.
 */
package contract;

import base.BaseView;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import java.util.List;

/**
 * 办理记录页
 */
public interface CertDetailView extends BaseView {

    void onDataLoaded(List<CertPlatformBean> records);
}
