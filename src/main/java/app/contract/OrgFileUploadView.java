/*
 * View callback receiving the UploadFileResultBean list after files are uploaded.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import base.BaseView;

import java.util.List;

public interface OrgFileUploadView extends BaseView {
    
    void onFilesUploaded(List<UploadFileResultBean> fileResults);
    
}
