package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseView;

/**
 * 意见反馈
 */
public interface FeedbackView extends BaseView {

    void showSubmitResult(CommonBean result);

    /**
     * The pictures are uploaded; the feedback goes out with their ids.
     */
    void uploadFeedbackImages(List<UploadFileResultBean> result);
}
