package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The message centre's calls: a page of messages, mark one read, mark all read.
 */
public interface IMessageModel extends BaseModel2 {

    Flowable<List<MessageListBean>> getMessages(int pageNum, int pageSize);

    Flowable<ZTBHttpResult> markRead(String msgId);

    Flowable<ZTBHttpResult> clearAll();
}
