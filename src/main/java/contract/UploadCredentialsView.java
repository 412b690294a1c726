package contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseView;

/**
 * 上传证件照
 */
public interface UploadCredentialsView extends BaseView {

    /**
     * The two pictures are uploaded: front first, back second.
     */
    void showUploadResult(List<UploadFileResultBean> list);

    /**
     * The server has saved the pictures and the validity.
     */
    void showSubmitResult();
}
