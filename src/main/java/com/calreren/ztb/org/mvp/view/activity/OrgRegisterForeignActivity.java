/*
 * Registers a foreign company. The user picks a region and fills in the company name, registration
 * number, legal representative name and id number, then submits them through OrgRegisterPresenter.
 * initView asks the presenter for the area list, and showAreaList both reveals the content page
 * and builds a one-level area picker whose choice sets regionCode. onSubmitClick validates the
 * fields, normalizes them, and asks for confirmation when the representative's id hashes to the
 * current user's stored hash. The presenter's answer arrives in onOrgRegisterResult, which either
 * opens certificate upload or shows a dialog chosen by the result's status.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgRegisterModel;
import com.calreren.ztb.org.mvp.presenter.OrgRegisterPresenter;
import com.calreren.ztb.utils.PhoneMaskUtils;

import util.IdNumberMaskTransformation;

import java.util.ArrayList;
import java.util.List;

import app.bank.binding.RegisterForeignBinding;

import app.contract.OrgAreaView;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import com.blankj.utilcode.util.ActivityUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

@Route(path = "/org/OrgRegisterForeignActivity")
public class OrgRegisterForeignActivity extends ZTBBaseLoadingPageActivity<OrgRegisterPresenter> implements OrgAreaView {

    /**
     * Set in getContentView; initListener and initView dereference it, so they rely on
     * getContentView having run first.
     */
    private RegisterForeignBinding binding;
    /**
     * Loaded in initData; onSubmitClick compares the MD5 of the entered id against its
     * getIdNumberMd5.
     */
    private UserInfo userInfo;
    /**
     * Built anew on each showAreaList call, replacing any earlier picker.
     */
    private OptionsPickerView areaPicker;

    /**
     * Empty means no region has been chosen; onSubmitClick refuses to submit until a picker
     * selection sets it to the chosen area's code.
     */
    private String regionCode = "";

    /**
     * Only the top-level list is used; provinceCities, districts and from are ignored, so the
     * picker has a single column.
     */
    @Override
    public void showAreaList(List<AreaListBean> areaList, List<ArrayList<AreaListBean.CityListBean>> provinceCities, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districts, String from) {
        showContentPage();
        showAreaPicker(areaList);
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfoBean) {

    }

    private void showAreaPicker(List<AreaListBean> areas) {
        areaPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only options1 matters because the picker has one level. For example, picking the
                // third entry sets the label to areas.get(2)'s picker text and regionCode to its
                // code.
                String tx = areas.get(options1).getPickerViewText();
                binding.tvOrgArea.setText(tx);
                regionCode = areas.get(options1).getCode();
            }
        })
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .build();
        areaPicker.setPicker(areas);
        areaPicker.setTitleText("选择公司注册地");
    }

    /**
     * Click handler for the area row: it hides the soft keyboard first so the keyboard does not
     * sit over the picker, then shows areaPicker.
     */
    private void onPickerCancelClick(View v) {
        KeyboardUtils.hideSoftInput(this);
        areaPicker.show();
    }

    private void onSubmitClick(View v) {
        KeyboardUtils.hideSoftInput(this);

        // Checks run region, company name, registration number, legal name, id number; the first
        // empty one shows its prompt and returns, so only one message appears per tap.
        if (TextUtils.isEmpty(regionCode)) {
            showMessage("请选择公司注册地");
            return;
        }

        String orgName = binding.etOrgName.getText().toString().trim();
        if (TextUtils.isEmpty(orgName)) {
            showMessage("请输入公司名称");
            return;
        }

        String orgCode = binding.etOrgCode.getText().toString().trim();
        if (TextUtils.isEmpty(orgCode)) {
            showMessage("请输入公司登记号码");
            return;
        }

        String enterpriseLegalName = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(enterpriseLegalName)) {
            showMessage("请输入公司法人姓名");
            return;
        }

        String idNumber = binding.etIdNumber.getText().toString().trim();
        if (TextUtils.isEmpty(idNumber)) {
            showMessage("请输入公司法人证件号码");
            return;
        }

        // The name is only trimmed, while the registration number and id are also uppercased
        // before normalize, so typing "ab12" or "AB12" submits the same value.
        String formattedName = PhoneMaskUtils.normalize(binding.etOrgName.getText().toString().trim());
        String formattedCode = PhoneMaskUtils.normalize(binding.etOrgCode.getText().toString().trim().toUpperCase());
        // The EncryptUtils.encryptMD5ToString result is lowercased before the comparison, so a
        // match needs getIdNumberMd5 to hold the lowercase form.
        String formattedIdNumber = PhoneMaskUtils.normalize(binding.etIdNumber.getText().toString().trim().toUpperCase());
        // Ask for confirmation when the legal representative's id matches the current user's id
        if (EncryptUtils.encryptMD5ToString(formattedIdNumber).toLowerCase().equals(userInfo.getIdNumberMd5())) {
            // The positive button submits exactly what the else branch submits; the negative
            // button passes no listener, so the form keeps its input for editing.
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage("企业法定代表人证件号与当前用户证件号一致，请确认是否正确？")
                    .setPositiveButton("提交", (dialog, which) -> {
                        showLoading();
                        // The legal name is read again from the field, trimmed but not normalized.
                        mPresenter.submitOrgBasicInfo("", formattedName, formattedCode, regionCode, binding.etName.getText().toString().trim(), formattedIdNumber);
                    })
                    .setNegativeButton("修改", null)
                    .show();
        } else {
            showLoading();
            mPresenter.submitOrgBasicInfo("", formattedName, formattedCode, regionCode, binding.etName.getText().toString().trim(), formattedIdNumber);
        }
    }

    /**
     * Picks the dialog by getOrgRegisterStatus; equals is called on the literals, so a null status
     * falls through to the generic prompt.
     */
    private void showRegisterError(OrgRegisterBean result) {
        if ("00".equals(result.getOrgRegisterStatus())) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("注册失败")
                    .setMessage(result.getMessage())
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        } else if ("01".equals(result.getOrgRegisterStatus())) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("注册失败")
                    .setMessage(result.getMessage())
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // finishActivity by class closes any open guide screen, then this one
                            // finishes too, so neither stays on the back stack.
                            ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
                            finish();
                        }
                    })
                    .show();
        } else if ("02".equals(result.getOrgRegisterStatus())) {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("企业已存在")
                    .setMessage(result.getMessage())
                    .setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Hands the existing company's id to the presenter; this screen stays
                            // open.
                            mPresenter.openOrgDetail(result.getOrgId());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(result.getMessage())
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        }
    }

    @Override
    public void onOrgRegisterResult(OrgRegisterBean result) {
        if (result.isSuccess()) {
            onRegisterSuccess(result);
        } else {
            showRegisterError(result);
        }
    }

    private void onRegisterSuccess(OrgRegisterBean result) {
        // Opens certificate upload for the new orgId and posts "close_auth_success" on the default
        // EventBus for any subscriber. It then finishes so back does not return to the filled
        // form.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUploadCertificateActivity")
                .withString("orgId", result.getOrgId())
                .navigation();
        EventBus.getDefault().post(new EventMessage("close_auth_success", null));
        finish();
    }

    @Override
    protected View getContentView() {
        binding = RegisterForeignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "创建公司";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initData() {
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
    }

    @Override
    public void initListener() {
        // Tapping the area row calls areaPicker.show(); areaPicker exists only once showAreaList has
        // run.
        binding.llOrgArea.setOnClickListener(this::onPickerCancelClick);
        binding.tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void initView() {
        // The list comes back through showAreaList, which is also where the content page replaces
        // the loading page.
        mPresenter.loadAreaList("02");

        // A TransformationMethod only changes what is drawn; getText still returns the typed
        // characters, which is what onSubmitClick reads.
        binding.etOrgCode.setTransformationMethod(new IdNumberMaskTransformation());
        binding.etIdNumber.setTransformationMethod(new IdNumberMaskTransformation());
    }
}
