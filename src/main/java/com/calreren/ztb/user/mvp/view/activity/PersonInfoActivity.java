/*
 * Shows the signed-in user's profile and sends each row to its editing screen. On start the
 * presenter loads the user info and hands it back through showUserInfo. That method stores it in
 * the session, keeps it in the userInfo field, fills the views and replaces the loading page with
 * content. Any EventMessage arriving on the event bus shows the loading page and repeats the load,
 * so edits made on other screens show up here. initListener and refreshInfoViews depend on
 * getContentView having already created binding.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.PersonInfoModel;
import com.calreren.ztb.user.mvp.presenter.PersonInfoPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.UserInfoCallbackView;
import event.EventMessage;
import app.util.ImageLoader;
import usersession.UserSessionManager;
import viewbinding.PersonInfoBinding;

@Route(path = "/my/PersonInfoActivity")
public class PersonInfoActivity extends ZTBBaseLoadingPageActivity<PersonInfoPresenter> implements UserInfoCallbackView {
    private PersonInfoBinding binding;
    private UserInfo userInfo;

    @Override
    public void initData() {
        // Starts the first load; the result comes back asynchronously through showUserInfo, not as
        // a return value.
        mPresenter.loadUserInfo();
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into the event bus, which refreshPersonInfo needs in order to receive
        // messages.
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "个人信息";
    }

    @Override
    public void initContract() {
        mPresenter = new PersonInfoPresenter(new PersonInfoModel(), this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Global debouncing puts all six rows under one shared window, so a fast second tap on any
        // of them is ignored and two editing screens cannot open at once.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rlHeader, binding.llIDPhoto, binding.llEmail,
                binding.llValidity, binding.llPhoneNum, binding.rlInvoiceTitle}, PersonInfoActivity::onViewClick);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Saves to the session before rendering, then sets the field that refreshInfoViews reads,
        // so this field must be assigned before that call.
        UserSessionManager.getInstance().saveUserInfo(this, userInfo);
        this.userInfo = userInfo;
        refreshInfoViews();
        showContentPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonInfo(EventMessage eventMessage) {
        showLoading();
        mPresenter.loadUserInfo();
    }

    /**
     * Static because routing needs only the clicked view's id; an id matching none of the branches
     * does nothing.
     */
    private static void onViewClick(View view) {
        if (view.getId() == R.id.rlHeader) { //修改头像
            ARouter.getInstance().build("/my/EditHeaderActivity").navigation();
        } else if (view.getId() == R.id.llIDPhoto) { //修改证件照
            ARouter.getInstance().build("/my/UploadCredentialsActivity").navigation();
        } else if (view.getId() == R.id.llEmail) { //修改邮箱
            ARouter.getInstance().build("/my/EditEmailActivity").navigation();
        } else if (view.getId() == R.id.llValidity) { //修改有效期
            ARouter.getInstance().build("/my/EditValidityActivity").navigation();
        } else if (view.getId() == R.id.llPhoneNum) {
            // The phone editor is the only target that receives an extra, fromType 2.
            ARouter.getInstance().build("/user/ModifyPhoneActivity")
                    .withInt("fromType", 2)
                    .navigation();
        } else if(view.getId() == R.id.rlInvoiceTitle) {
            ARouter.getInstance().build("/my/InvoiceTitleListActivity").navigation();
        }
    }

    @Override
    protected View getContentView() {
        binding = PersonInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void refreshInfoViews() {
        // icon_default_header is passed as the image to use in place of the user's own portrait.
        ImageLoader.getInstance().loadImage(mContext, userInfo.getHeadPortrait(), binding.ivHeader, com.calreren.ztb.common.R.mipmap.icon_default_header);
        binding.tvRealName.setText(userInfo.getRealName());
        binding.tvIdNumber.setText(userInfo.getIdNumber());
        binding.tvPhone.setText(userInfo.getPhone());
        binding.tvValidity.setText(userInfo.getIdCardExpireDate());
        // The raw certification type key is shown first, so it stays on screen if the dictionary
        // request fails or finds no match.
        binding.tvCertificationType.setText(userInfo.getCertificationType());
        // The way of verification comes as its key in the methods' dictionary (sys_user_verify).
        ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("sys_user_verify").subscribe(list -> {
            for (DictionaryBean bean : list) {
                // When an entry's key matches, its value replaces the raw key; the loop keeps
                // going, so the last matching entry wins.
                if (bean.getDictKey().equals(userInfo.getCertificationType())) {
                    binding.tvCertificationType.setText(bean.getDictValue());
                }
            }
        }, e -> { });
        binding.tvEmail.setText(userInfo.getEmail());
        // Only the exact status "01" shows "uploaded" in gray; any other value, including null,
        // shows "not uploaded" in the blue accent.
        if ("01".equals(userInfo.getIdCardStatus())) {
            binding.tvIdPhotoStatus.setText("已上传");
            binding.tvIdPhotoStatus.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
        } else {
            binding.tvIdPhotoStatus.setText("未上传");
            binding.tvIdPhotoStatus.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
        }
        // Same rule for certification: "01" shows "certified" in gray, anything else shows "not
        // certified" in blue.
        if ("01".equals(userInfo.getCertificationStatus())) {
            binding.tvCertificationStatus.setText("已认证");
            binding.tvCertificationStatus.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
        } else {
            binding.tvCertificationStatus.setText("未认证");
            binding.tvCertificationStatus.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
        }
    }
}
