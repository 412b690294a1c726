/*
 * Collects a request to move to another management group. The user picks a group on
 * OrgSelectGroupActivity, and the choice returns as an EventBus message that sets groupId and the
 * labels. The user then types a reason capped at 50 characters. Submit checks both before calling
 * changeGroup, and refreshView then opens the review record screen and closes this one.
 * useEventBus returning true is what lets the group choice arrive.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.mvp.model.OrgChangeGroupModel;
import com.calreren.ztb.org.mvp.presenter.OrgChangeGroupPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.OrgChangeGroupBinding;

import app.contract.ViewRefresh;

import event.EventMessage;


/**
 * 描述：转移管理的申请
 */
@Route(path = "/org/OrgChangeGroupActivity")
public class OrgChangeGroupActivity extends ZTBBaseLoadingPageActivity<OrgChangeGroupPresenter> implements ViewRefresh {
    private OrgChangeGroupBinding binding;
    @Autowired OrgInfoBean        orgInfo;
    /**
     * Null until the first group event arrives; submit refuses to proceed while it is empty, and
     * it is sent to the selector as "group" on each visit.
     */
    private   String              groupId;   //选中的管理组id

    @Override protected String getPageTitle() {
        return "转移管理组";
    }

    @Override protected View getContentView() {
        binding = OrgChangeGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override public void initContract() {
        mPresenter = new OrgChangeGroupPresenter(new OrgChangeGroupModel(), this);
    }

    @Override public void initData() {
    }

    @Override public void initListener() {
        binding.groupSelector.setOnClickListener(this::onSelectGroupClick);
        //输入监听
        binding.reasonInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = binding.reasonInput.getText();
                // Over-long input, such as pasting up to 60 characters, is cut back to the first
                // 50. Calling setText re-enters this callback, but with length 50 it stops there,
                // so there is no loop.
                int len = editable.length();
                if (len > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 50);
                    binding.reasonInput.setText(newStr);
                    editable = binding.reasonInput.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);
                    showMessage("最多可输入50个字");
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
        ClickUtils.applySingleDebouncing(binding.submitButton, this::onSubmitClick);
    }

    @Override public void initView() {
        showContentPage();
    }

    /**
     * 数据接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        // Every EventMessage delivered here is treated as a group choice, so its bundle must carry
        // an OrgGroupOrBankBean under "group".
        OrgGroupOrBankBean orgGroupListBean = (OrgGroupOrBankBean) event.getBundle().getSerializable("group");
        groupId = orgGroupListBean.getGroupId();
        binding.groupName.setText(orgGroupListBean.getGroupName()); //所属管理组
        binding.groupManagerName.setText(orgGroupListBean.getGroupManagerName()); //管理员
    }

    //选择管理组
    private void onSelectGroupClick(View view) {
        // This isFastClick comes from the util package, not the imported blankj ClickUtils;
        // navigation happens only when it returns false.
        if (!util.ClickUtils.isFastClick()) {
            ARouter.getInstance().build("/org/OrgSelectGroupActivity").withString("orgId", orgInfo.getOrgId()).withString("group", groupId).withString("isAllowJoin", "01").
                    navigation();
        }
    }

    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(groupId)) {
            showMessage("请选择您要加入的管理组");
            return;
        }
        // The trimmed check rejects a whitespace-only reason, but the untrimmed text is what gets
        // submitted below.
        if (TextUtils.isEmpty(binding.reasonInput.getText().toString().trim())) {
            showMessage("请输入申请说明");
            return;
        }

        showLoading();
        mPresenter.changeGroup(orgInfo.getOrgId(), groupId, binding.reasonInput.getText().toString());
    }

    /**
     * Reached after a successful change request: it confirms, opens the review list with the same
     * orgInfo, and finishes this form.
     */
    @Override public void refreshView() {
        //成功后跳转审核记录页面
        showMessage("发送成功");
        ARouter.getInstance().build("/org/OrgChangeGroupReviewActivity").withSerializable("orgInfo", orgInfo).navigation();
        finish();
    }

    @Override public boolean useEventBus() {
        return true;
    }
}
