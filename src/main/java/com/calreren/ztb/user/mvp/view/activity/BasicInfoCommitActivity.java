/*
 * Collects the user's region, identity-document type, name and ID number, submits them, and moves
 * on to the next verification step. Region and document type are picked on a shared dictionary
 * list page. The choices come back as EventBus "area" and "idType" messages, and onEventBus
 * handles them to keep regionCode, identityType and idTypeList in step. submitBasicInfo validates
 * the inputs and calls the presenter. When the presenter reports success through showUpdateResult,
 * a UserInfo is built from the current fields and passed to one of two pages, depending on the
 * document type.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import user.binding.ActivityBasicInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.user.mvp.model.BasicInfoCommitModel;
import com.calreren.ztb.user.mvp.presenter.BasicInfoCommitPresenter;

import event.EventMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.ProfileView;
import util.IdNumberMaskTransformation;

/**
 * 基本信息提交
 */
@Route(path = "/user/BasicInfoCommitActivity")
public class BasicInfoCommitActivity extends ZTBBaseLoadingPageActivity<BasicInfoCommitPresenter> implements ProfileView {

    ActivityBasicInfoBinding viewBinding;

    /**
     * 证件类型，默认 00
     */
    private String identityType = "00";
    /**
     * Stays null until an "area" message arrives. Both the document-type picker and submission
     * refuse to proceed while it is empty.
     */
    private String regionCode;

    /**
     * Document types offered for the current region. The list is refilled from the region's
     * children on each "area" message and handed to the type picker.
     */
    private final ArrayList<DictionaryBean> idTypeList = new ArrayList<>();

    @Override
    protected View getContentView() {
        viewBinding = ActivityBasicInfoBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "信息提交";
    }

    @Override
    public void initContract() {
        mPresenter = new BasicInfoCommitPresenter(new BasicInfoCommitModel(), this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // A static method reference is enough here because opening the region picker reads no
        // instance state.
        viewBinding.llSelectArea.setOnClickListener(BasicInfoCommitActivity::openRegionPicker);
        viewBinding.llIdentityType.setOnClickListener(this::openIdTypePicker);
        ClickUtils.applySingleDebouncing(viewBinding.btnNext, this::submitBasicInfo);
    }

    @Override
    public void initView() {
        showContentPage();
        // A transformation method only changes how the ID number is displayed. getText still
        // returns the typed characters, and those are what get validated and submitted.
        viewBinding.etIdNumber.setTransformationMethod(new IdNumberMaskTransformation());
    }

    /**
     * 打开国家/地区选择
     */
    private static void openRegionPicker(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 1)
                .navigation();
    }

    /**
     * 打开证件类型选择
     */
    private void openIdTypePicker(View view) {
        // Document types depend on the region, so this picker cannot open before a region is
        // chosen.
        if (TextUtils.isEmpty(regionCode)) {
            showMessage("请选择国家和地区");
            return;
        }
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 2)
                .withSerializable("idTypeList", idTypeList)
                .navigation();
    }

    /**
     * 提交基本信息
     */
    private void submitBasicInfo(View view) {
        // Checks run in the order region, name, ID number, and only the first failure is reported.
        if (TextUtils.isEmpty(regionCode)) {
            showMessage("请选择国家和地区");
            return;
        }
        if (TextUtils.isEmpty(viewBinding.etName.getText().toString().trim())) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(viewBinding.etIdNumber.getText().toString().trim())) {
            showMessage("请输入证件号");
            return;
        }
        showLoading();
        // The name is validated but not sent. Only the document type and the trimmed, uppercased
        // ID number go to the presenter, so " ab12x " is sent as "AB12X".
        mPresenter.commitBasicInfo(identityType, viewBinding.etIdNumber.getText().toString().trim().toUpperCase());
    }

    @Override
    public void showUpdateResult(CommonBean commonBean) {
        // The fields are read again from the views at this point, applying the same trim and
        // uppercase as the submitted ID number.
        UserInfo userInfo = new UserInfo();
        userInfo.setRealName(viewBinding.etName.getText().toString().trim());
        userInfo.setIdNumber(viewBinding.etIdNumber.getText().toString().trim().toUpperCase());
        userInfo.setRegionCode(regionCode);
        userInfo.setIdentityType(identityType);
        // 证件类型为 00 时选择认证方式，其他类型提交认证资料
        if (!"00".equals(identityType)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/CertificationCommitActivity")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/AuthMethodChooseActivity")
                    .withSerializable("userInfo", userInfo)
                    .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        if ("area".equals(msg.getAction())) {
            // 选择的国家/地区
            DictionaryBean data = (DictionaryBean) msg.getBundle().getSerializable("area");
            // The region key becomes regionCode, and its display value fills the area label.
            regionCode = data.getDictKey();
            viewBinding.tvArea.setText(data.getDictValue());
            // The old list is cleared first, so types from a previously chosen region cannot
            // remain selectable.
            idTypeList.clear();
            // With children, identityType takes the first child's key and label. With none,
            // identityType falls back to "00" and the label is blanked.
            if (data.getChildren() != null && data.getChildren().size() > 0) {
                idTypeList.addAll(data.getChildren());
                // 默认第一个证件类型
                identityType = idTypeList.get(0).getDictKey();
                viewBinding.tvIdentityType.setText(idTypeList.get(0).getDictValue());
            } else {
                identityType = "00";
                viewBinding.tvIdentityType.setText("");
            }
        } else if ("idType".equals(msg.getAction())) {
            DictionaryBean data = (DictionaryBean) msg.getBundle().getSerializable("idType");
            // A pick from the document-type list replaces the default that was set when the region
            // was chosen.
            identityType = data.getDictKey();
            viewBinding.tvIdentityType.setText(data.getDictValue());
        } else if ("finish".equals(msg.getAction())) {
            // AuthMethodChooseActivity also closes on the same "finish" action, so one message can
            // end both pages of the flow.
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
