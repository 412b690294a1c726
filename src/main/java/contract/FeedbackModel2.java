package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 意见反馈
 */
public interface FeedbackModel2 extends BaseModel2 {

    /**
     * fileIds: the uploaded pictures' ids, comma separated, or "".
     */
    Flowable<CommonBean> addFeedback(String content, String fileIds);
}
