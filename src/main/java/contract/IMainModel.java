package contract;

import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.bean.SkinBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Data of the main screen: the notice (latest message with the unread count) and the skin.
 */
public interface IMainModel extends BaseModel2 {

    Flowable<MessageListBean> getNoticeMessage();

    Flowable<SkinBean> getSkin();
}
