/*
 * View callbacks for showing one CommonBean and for receiving the UploadFileResultBean list from
 * file uploads.
 */
package app.contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import base.BaseView;

import java.util.List;

public interface CommonDataView extends BaseView {
    
    void showCommonData(CommonBean commonBean);
    
    void onFilesUploaded(List<UploadFileResultBean> fileResults);
    
}
