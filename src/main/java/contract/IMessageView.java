package contract;

import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import base.BaseView;

/**
 * The message centre as MessagePresenter fills it.
 */
public interface IMessageView extends BaseView {

    void onMessagesLoaded(List<MessageListBean> list);

    void onMarkAllReadSuccess();
}
