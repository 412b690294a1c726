package contract;

import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Data of the home tab that is not served by the shared services: the scrolling messages.
 */
public interface IHomeModel extends BaseModel2 {

    Flowable<List<MessageListBean>> getHomeMessages();
}
