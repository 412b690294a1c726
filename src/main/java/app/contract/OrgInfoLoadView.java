package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import base.BaseView;

import java.util.List;

/**
 * Organization info, upload results and the submitted certificate arrive as separate callbacks.
 */
public interface OrgInfoLoadView extends BaseView {
    
    void showOrgInfo(OrgInfoBean orgInfo);
    void onFilesUploaded(List<UploadFileResultBean> fileResult);
    void onCertificateSubmitted();
}
