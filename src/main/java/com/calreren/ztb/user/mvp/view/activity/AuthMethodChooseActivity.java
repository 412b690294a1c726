/*
 * Shows the available verification methods as a list and sends the user to the page for the chosen
 * method, passing on the UserInfo it received. The base list activity drives loading: loadListData
 * asks the presenter for the "sys_user_verify" dictionary, and the presenter's showDictionaries
 * callback hands the entries to the adapter. Item clicks switch on each entry's dictionary key. An
 * EventBus "finish" message closes the page, so a later step can end the whole flow.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.view.View;

import user.binding.AuthMethodChooseBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.mvp.model.AuthMethodChooseModel;
import com.calreren.ztb.user.mvp.presenter.AuthMethodChoosePresenter;
import com.calreren.ztb.user.mvp.view.adpter.AuthMethodAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.EventMessage;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.DictionaryView;

/**
 * 选择认证方式
 */
@Route(path = "/user/AuthMethodChooseActivity")
public class AuthMethodChooseActivity extends ZTBBaseListActivity<AuthMethodChoosePresenter, DictionaryBean> implements DictionaryView {

    /**
     * Injected from the "userInfo" intent extra and forwarded unchanged to the SMS and face
     * verification pages.
     */
    @Autowired
    UserInfo userInfo;

    AuthMethodChooseBinding viewBinding;

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return viewBinding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> getBaseQuickAdapter() {
        return new AuthMethodAdapter();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No refresh container is supplied, so the list has no pull-to-refresh.
        return null;
    }

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected View getContentView() {
        viewBinding = AuthMethodChooseBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected void loadListData(int currentPage) {
        // The page number is ignored because the whole method list comes from one request, which
        // matches load-more being disabled above.
        mPresenter.loadAuthMethods("sys_user_verify");
    }

    @Override
    public void initContract() {
        mPresenter = new AuthMethodChoosePresenter(new AuthMethodChooseModel(), this);
    }

    @Override
    protected void initLHView() {
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemClickListener((adapter, view, childAdapterPosition) -> {
            DictionaryBean bean = baseAdapter.getItem(childAdapterPosition);
            // Keys "01" and "03" only show a not-yet-available message. "04" opens SMS
            // verification. "02" opens face verification with faceType "02". Any other key does
            // nothing.
            switch (bean.getDictKey()) {
                case "01":
                case "03":
                    showMessage("该功能暂未开放，敬请期待！");
                    break;
                case "04":
                    // 短信
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/SmsAuthActivity")
                            .withSerializable("userInfo", userInfo).navigation();
                    break;
                case "02":
                    // 人脸
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/FaceVerifyActivity").withString("faceType", "02")
                            .withSerializable("userInfo", userInfo).navigation();
                    break;
            }
        });
    }

    @Override
    public void showDictionaries(List<DictionaryBean> list) {
        addData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        // Only the "finish" action is handled, and every other message is ignored.
        if ("finish".equals(msg.getAction())) finish();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "选择认证方式";
    }
}
