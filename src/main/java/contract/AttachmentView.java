/*
 * Callbacks for an attachment screen: a list of upload results, a dictionary list, and the result
 * of binding.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseView;

/**
 * 附件
 */

public interface AttachmentView extends BaseView {

    void showUploadResult(List<UploadFileResultBean> data);
    void showDictionaries(List<DictionaryBean> data);
    void showBindResult(CommonBean bean);
}
