/*
 * Backs the third-party account list, with a bind or unbind action on each row. Only rows whose
 * type contains "WECHAT_OPEN" respond. Status "00" starts a WeChat login, whose result comes back
 * as a "wxLogin" EventBus event and is bound through the presenter. Any other status asks for
 * confirmation and then unbinds. Load-more is disabled, and both the initial list load and
 * refreshAccounts fetch the whole list again.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.os.Bundle;
import android.view.View;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.ThirdAccountBean;
import com.calreren.ztb.user.mvp.model.ThirdAccountModel;
import com.calreren.ztb.user.mvp.presenter.ThirdAccountPresenter;
import com.calreren.ztb.user.mvp.view.adpter.ThirdAccountAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.dialog.binding.CommonActivityListBinding;

import contract.ThirdAccountView;

import event.EventMessage;

import util.ClickUtils;

import java.util.List;

import log.AppLog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/my/ThirdAccountActivity")
public class ThirdAccountActivity extends ZTBBaseListActivity<ThirdAccountPresenter, ThirdAccountBean> implements ThirdAccountView{

    private CommonActivityListBinding binding;

    /**
     * Set from the tapped row; the unbind dialog reads this field when it is confirmed, not when
     * it is created.
     */
    private String selectedType;

    @Override
    protected BaseQuickAdapter<ThirdAccountBean, BaseViewHolder> getBaseQuickAdapter() {
        return new ThirdAccountAdapter();
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ThirdAccountPresenter(new ThirdAccountModel(), this);
    }

    @Override
    protected void initLHView() {

    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemChildClickListener(this::onBindClick);
    }

    private void onBindClick(BaseQuickAdapter adapter,View v,int position){

        // Only the row's tvBind child reacts, and fast repeat taps are dropped.
        if(v.getId() == R.id.tvBind && !ClickUtils.isFastClick()){

            selectedType = baseAdapter.getData().get(position).getType();

            // Uses a contains check rather than equality; rows of any other type do nothing when
            // tapped.
            if(selectedType.contains("WECHAT_OPEN")){
                // Status "00" starts a WeChat login; any other status offers to unbind instead.
                if("00".equals(baseAdapter.getData().get(position).getStatus())){
                    WeChatShare.getInstance().loginWithWeChat(this);
                }else{
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle("确定解除与微信的绑定吗？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                showLoading();
                                mPresenter.unbindThirdAccount(selectedType);
                            })
                            .setNegativeButton("取消",null)
                            .show();
                }
            }

        }

    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected boolean isDisableLoadMore() {
        // The whole list comes back from one call, so paging is turned off and loadListData
        // ignores its page argument.
        return true;
    }

    @Override
    public void refreshAccounts() {
        // Lets the presenter ask for a reload, for example after a bind or unbind.
        mPresenter.loadThirdAccounts();
    }

    @Override
    protected void loadListData(int page) {
        mPresenter.loadThirdAccounts();
    }

    @Override
    public void showThirdAccounts(List<ThirdAccountBean> accountBeans) {
        addData(accountBeans);
    }

    /**
     * Runs on the main thread, which useEventBus enables, and ignores event types other than
     * "wxLogin". For errCode 0 the code is bound as "WECHAT_OPEN", matching the type tested in
     * onBindClick. Codes -2 and -4 show "cancelled" and "authorization refused", and any other
     * code is silently dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWXCode(EventMessage event) {
        if("wxLogin".equals(event.getType())){
            Bundle bundle = event.getBundle();
            int errCode = bundle.getInt("errCode");
            String code = bundle.getString("wxCode");
            switch (errCode) {
                case 0:
                    //用户同意
                    AppLog.log("微信登录获取code成功");
                    showLoading();
                    mPresenter.bindThirdAccount(code,"WECHAT_OPEN");
                    break;
                case -2:
                    //用户取消
                    AppLog.log("微信登录用户取消");
                    showMessage("用户取消");
                    break;
                case -4:
                    //用户拒绝授权
                    AppLog.log("微信登录发送请求被拒绝");
                    showMessage("拒绝授权");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "第三方账号管理";
    }

    @Override
    public boolean useEventBus() {
        // Registers this screen on the event bus so getWXCode can receive the WeChat login result.
        return true;
    }
}
