/*
 * Shows the paged message list inside the base list fragment, which supplies the adapter, the
 * refresh layout and the paging. requestData asks the presenter for a page, and onMessagesLoaded
 * passes the result back through setListData. Tapping a message marks it read both locally and
 * through the presenter, then hands navigation to the public service. The title bar's right action
 * calls the presenter's clearAll; on success the list reloads and a "message" event is posted on
 * the default EventBus. Data also reloads whenever the fragment is unhidden or resumed again.
 */
package com.calreren.ztb.main.mvp.view.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.mvp.model.MessageModel;
import com.calreren.ztb.main.mvp.presenter.MessagePresenter;
import com.calreren.ztb.main.mvp.view.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import mainbinding.FragmentMessageBinding;

import contract.IMessageView;

import event.EventMessage;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/MessageFragment")
public class MessageFragment extends ZTBBaseListFragment<MessagePresenter, MessageListBean> implements IMessageView {
    FragmentMessageBinding binding4;

    @Override
    public void initContract() {
        presenter = new MessagePresenter(new MessageModel(), this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    protected BaseQuickAdapter< MessageListBean, BaseViewHolder > createAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding4.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding4.refreshLayout;
    }

    @Override
    protected View getContentView() {
        binding4 = FragmentMessageBinding.inflate(getLayoutInflater());
        return binding4.getRoot();
    }

    @Override
    protected void addListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean item = MessageFragment.this.adapter.getItem(position);
                // Only items not yet marked "01" are updated: the row is redrawn at once and
                // markRead is sent, so tapping again does not send it a second time. Navigation
                // happens whether or not the item was already read.
                if (!"01".equals(item.getReadType())) {
                    item.setReadType("01");
                    MessageFragment.this.adapter.notifyItemChanged(position);
                    presenter.markRead(item.getMsgId());
                }
                // Passes the message's jump type, org id, URL, service info and id, and the public
                // service chooses the destination from them.
                ZTBServiceProvider.getInstance().getPublicService().handleJump(context,
                        item.getJumpType(),
                        item.getOrgId(),
                        item.getWebUrl(),
                        item.getServiceInfo(),
                        item.getMsgId()
                );
            }
        });
    }

    @Override
    protected void initExtraViews() {
        getTitleBar().setTitleText("消息中心");
        getTitleBar().getRightTextView().setText("全部已读");
        getTitleBar().getRightTextView().setOnClickListener(this::onMarkAllReadClick);
        getTitleBar().hideBackButton();
        // Configures the custom error page with the message illustration and a "no new messages"
        // text.
        showCustomError(R.mipmap.widget_img_page_message, "暂无新消息");
    }

    private void onMarkAllReadClick(View v) {
        markAllRead();
    }

    private void markAllRead() {
        presenter.clearAll();
    }

    @Override
    protected void requestData(int page) {
        // The page number from the base list fragment is passed straight to the presenter.
        presenter.loadMessages(page);
    }

    @Override
    public void onMessagesLoaded(List< MessageListBean > list) {
        setListData(list);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads each time the fragment becomes visible again, so the list reflects the latest
        // read states.
        if (!hidden) {
            reloadData();
        }
    }

    @Override
    protected void onResumeAgain() {
        reloadData();
    }

    @Override
    public void onMarkAllReadSuccess() {
        // Reloading fetches the read states again instead of patching rows locally. The "message"
        // event is then posted on the default EventBus for other subscribers.
        reloadData();
        showMessage("全部已读成功");

        // 发起已读事件
        EventBus.getDefault().post(new EventMessage("message", null));
    }
}
