/*
 * View callbacks that show a list of UploadFileResultBean results or clear them.
 */
package app.contract;

import com.calreren.ztb.common.bean.UploadFileResultBean;
import base.BaseView;

import java.util.List;

public interface UploadResultView extends BaseView {
    void showUploadResults(List<UploadFileResultBean> results);
    void clearUploadResults();
}
