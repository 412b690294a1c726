/*
 * Collects the real name and ID number for the account identified by modifyId, checks both are
 * non-empty, and sends them to the presenter. The result in showAccount picks the next step.
 * Identity type "00" loads a dictionary and opens face verification with the first entry's key,
 * while any other type opens the file upload screen. An EventBus message tagged "finish" closes
 * this screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.RetrieveAccountView;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.AccountRetrieveBean;
import com.calreren.ztb.user.mvp.model.VerifyUserInfoModel;
import com.calreren.ztb.user.mvp.presenter.VerifyUserInfoPresenter;

import util.IdNumberMaskTransformation;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.VerifyUserInfoBinding;
import event.EventMessage;

@Route(path = "/user/VerifyUserInfoActivity")
public class VerifyUserInfoActivity extends ZTBBaseActivity<VerifyUserInfoPresenter> implements RetrieveAccountView {

    @Autowired
    String modifyId;
    @Autowired
    String phoneNum;
    private VerifyUserInfoBinding binding;

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = VerifyUserInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initContract() {
        mPresenter = new VerifyUserInfoPresenter(new VerifyUserInfoModel(), this);
    }

    @Override
    public void initListener() {

        // Both fields are trimmed, and the ID number is upper-cased before sending, so a trailing
        // x is sent as X. Each empty check returns early with its own prompt.
        ClickUtils.applySingleDebouncing(binding.tvNext, view -> {
            if (TextUtils.isEmpty(binding.etRealName.getText().toString().trim())) {
                showMessage("请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.etIdNumber.getText().toString().trim())) {
                showMessage("请输入证件号码");
                return;
            }
            showLoading();
            // 获取修改用户的相关信息
            mPresenter.verifyUserInfo(binding.etRealName.getText().toString().trim(), binding.etIdNumber.getText().toString().trim().toUpperCase(), modifyId);
        });
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        binding.tvTips.setText(getString(R.string.user_completion_info, phoneNum));
        // The mask changes only how the number is displayed, so getText() still returns the full
        // number that is sent.
        binding.etIdNumber.setTransformationMethod(new IdNumberMaskTransformation());
    }

    @Override
    public void showAccount(AccountRetrieveBean retrieveBean) {
        // Identity type "00" goes through face verification; any other type uploads documents with
        // the identity type and its display value.
        if ("00".equals(retrieveBean.getIdentityType())) {
            mPresenter.loadVerifyDictionary();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/UploadRetrieveFileActivity")
                    .withString("modifyId", modifyId)
                    .withString("identityType", retrieveBean.getIdentityType())
                    .withString("identityTypeValue", retrieveBean.getIdentityTypeValue())
                    .withString("realName", binding.etRealName.getText().toString().trim())
                    .navigation();
        }
    }

    @Override
    public void showDictionaries(List<DictionaryBean> dictionaryBeans) {
        // Only the first dictionary entry is used, as faceType. fromType 2 is passed to the face
        // screen, together with the same trimmed and upper-cased values that were verified.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/FaceVerifyActivity")
                .withString("modifyId", modifyId)
                .withString("faceType", dictionaryBeans.get(0).getDictKey())
                .withString("realName", binding.etRealName.getText().toString().trim())
                .withString("idNumber", binding.etIdNumber.getText().toString().trim().toUpperCase())
                .withInt("fromType", 2)
                .navigation();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread so finish is called there. Messages with any other tag are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        if ("finish".equals(eventMessage.getTag())) {
            finish();
        }
    }
}
