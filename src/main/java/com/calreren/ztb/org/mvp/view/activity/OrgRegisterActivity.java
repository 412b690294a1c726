/*
 * Collects a company's registration details (name, credit code, country or region, administrative
 * area, legal representative), checks them and passes them to the presenter. The presenter reports
 * back through showAreaList, onOrgRegisterResult and showOrgInfo. initView asks for two area
 * lists: id "01" builds the three-level area picker, and any other id builds the country picker,
 * whose first entry becomes the default country. The listeners and submitRegister share the fields
 * countryCode, regionCode, legalPersonFlag, agreeClean and authStatus. Depending on the status
 * returned, the page moves on to the next step, offers to continue or join an existing company,
 * resubmits with agreeClean "01", or opens manual review.
 */
package com.calreren.ztb.org.mvp.view.activity;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.OptionsPickerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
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

import app.bank.binding.RegisterBinding;

import app.contract.OrgAreaView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

/**
 * 描述：企业信息提交的页面
 */
@Route(path = "/org/OrgRegisterActivity")
public class OrgRegisterActivity extends ZTBBaseLoadingPageActivity<OrgRegisterPresenter> implements OrgAreaView {
    /**
     * Created in getContentView; every other method reaches the form views through it.
     */
    private RegisterBinding binding;
    private OptionsPickerView countryPicker; //国家/地区选择器
    private OptionsPickerView areaPicker; //行政单位地区选择器
    private UserInfo userInfo; //用户信息
    /**
     * Stays empty until a leaf area is chosen in the area picker, and is required at submit only
     * while countryCode is "0".
     */
    private String regionCode = ""; //行政单位地址编码
    /**
     * "0" marks a domestic company: it keeps the area row visible, makes regionCode required, and
     * makes submitRegister send orgType "00" with regionCode instead of the country key.
     */
    private String countryCode = "0"; //国家/地区编码
    /**
     * Reset to "00" on every submit click and passed through to the presenter unchanged.
     */
    private String authStatus = "00";
    private String legalPersonFlag="00"; // 00非法定代表人 01当前用户为企业法定代表人
    /**
     * Becomes "01" only when the user accepts the special-character dialog, and goes back to "00"
     * on the next submit click.
     */
    private String agreeClean = "00"; // 00未处理特殊字符 01已同意清洗特殊字符

    @Override
    public void initData() {

    }

    @Override
    protected View getContentView() {
        // The binding is inflated here, and the root it returns becomes this page's content.
        binding = RegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showAreaList(List<AreaListBean> options1Items, List<ArrayList<AreaListBean.CityListBean>> options2Items, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> options3Items, String id) {
        // The id echoes the one passed to loadAreaList. The country branch preselects the first
        // entry, so countryCode matches the label shown even if the user never opens the picker.
        showContentPage();
        if ("01".equals(id)) { //行政地区
            showAreaPicker(options1Items, options2Items, options3Items);
        } else { //国家/地区
            showCountryPicker(options1Items);
            // With an empty list, countryCode keeps its initial "0" and the label is left
            // unchanged.
            if(!options1Items.isEmpty()){
                countryCode = options1Items.get(0).getKey();
                binding.tvOrgType.setText(options1Items.get(0).getName());
            }
        }
    }

    @Override
    public void initContract() {
        mPresenter = new OrgRegisterPresenter(new OrgRegisterModel(), this);
    }

    @Override
    public void initListener() {
        // Each picker listener calls show() on a picker that exists only after its list has
        // arrived in showAreaList.
        binding.switchLegal.setOnCheckedChangeListener(this::onLegalCheckedChanged);
        binding.llOrgType.setOnClickListener(this::onCountryPickerClick); //国家/地区
        binding.llSelectArea.setOnClickListener(this::onAreaPickerClick); //行政单位
        // Single debouncing ignores rapid repeat taps, so one tap cannot start several
        // submissions.
        ClickUtils.applySingleDebouncing(binding.tvSubmit, this::onSubmitClick); //提交信息
    }

    @Override
    public void initView() {
        // Both requests go out at once, and each result comes back through showAreaList with the
        // same id.
        mPresenter.loadAreaList("01");
        mPresenter.loadAreaList("03");

        //获取用户信息
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        //设置文本框隐藏规则
        binding.etOrgCode.setTransformationMethod(new IdNumberMaskTransformation());
        // A transformation method changes only what is drawn, so getText still returns the full
        // typed value that submit reads.
        binding.etIdNumber.setTransformationMethod(new IdNumberMaskTransformation());
    }

    /**
     * 显示地区选择器
     * @param options1Items
     * @param options2Items
     * @param options3Items
     */
    private void showAreaPicker(List<AreaListBean> options1Items,
                                List<ArrayList<AreaListBean.CityListBean>> options2Items,
                                List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> options3Items) {
        // The lists are indexed parent-first: picking (1, 0, 2) joins province 1, its city 0 and
        // that city's area 2 into the label, while regionCode takes only the area's code.
        areaPicker = new OptionsPickerBuilder(mContext, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = options1Items.get(options1).getPickerViewText() +
                    options2Items.get(options1).get(option2).getPickerViewText() +
                    options3Items.get(options1).get(option2).get(options3).getPickerViewText();
            binding.tvOrgArea.setText(tx); //地址
            //获取行政编码
            regionCode = options3Items.get(options1).get(option2).get(options3).getCode();
        })
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.GRAY)
                .build();
        areaPicker.setPicker(options1Items,options2Items,options3Items);//添加数据源
        areaPicker.setTitleText("选择企业注册地");
    }

    /**
     * 显示国家/地区选择器
     *
     * @param options1Items
     */
    private void showCountryPicker(List<AreaListBean> options1Items) {
        countryPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText();
                // Choosing key "0" shows the area row and divider; any other key hides them.
                // regionCode is kept either way, but submitRegister sends it only for "0".
                binding.tvOrgType.setText(tx);
                countryCode = options1Items.get(options1).getKey();
                if ("0".equals(countryCode)) {
                    binding.llOrgArea.setVisibility(View.VISIBLE);
                    binding.divider.setVisibility(View.VISIBLE);
                } else {
                    binding.llOrgArea.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                }
            }
        })
                .setCancelColor(ContextCompat.getColor(this, R.color.black)) //取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.blue_common))//确认按钮文字颜色
                .build();
        //添加数据源
        countryPicker.setPicker(options1Items);
        countryPicker.setTitleText("选择国家/地区");
    }

    /**
     * 法人复选框状态变化
     *
     * @param buttonView
     * @param isChecked
     */
    private void onLegalCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Switching on fills the name and ID number from the verified user and locks both fields.
        // Switching off clears and unlocks them.
        KeyboardUtils.hideSoftInput(this);
        if (isChecked) {
            legalPersonFlag = "01";
            binding.etName.setText(userInfo.getRealName());
            binding.etIdNumber.setText(userInfo.getIdNumber());
            binding.etName.setEnabled(false);
            binding.etIdNumber.setEnabled(false);
        } else {
            legalPersonFlag = "00";
            binding.etName.setText("");
            binding.etIdNumber.setText("");
            binding.etName.setEnabled(true);
            binding.etIdNumber.setEnabled(true);
        }
    }

    /**
     * 国家/地区点击
     *
     * @param view
     */
    private void onCountryPickerClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        //选择国家/地区
        countryPicker.show();
    }

    /**
     * 行政单位点击
     *
     * @param view
     */
    private void onAreaPickerClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        //选择行政单位
        areaPicker.show();
    }

    /**
     * 法人证件号与当前用户一致
     *
     * @param dialog
     * @param which
     */
    private void onConfirmLegalSame(DialogInterface dialog, int which) {
        // The user confirmed that the entered ID number is their own, so the request is sent as
        // legal person "01", which leaves the name and ID number empty in submitRegister.
        legalPersonFlag = "01";
        //提交企业注册信息
        submitRegister();
    }

    /**
     * 提交按钮点击
     *
     * @param view
     */
    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        // Recomputed from the switch on every click, which drops any "01" set by an earlier
        // confirmation dialog.
        legalPersonFlag = binding.switchLegal.isChecked() ? "01" : "00";
        if (TextUtils.isEmpty(binding.etOrgName.getText().toString().trim())) {
            showMessage("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(binding.etOrgCode.getText().toString().trim())) {
            showMessage("请输入统一社会信用代码/组织机构代码");
            return;
        }
        // The administrative area is required only for a domestic company; foreign entries skip
        // this check.
        if (TextUtils.isEmpty(regionCode) && "0".equals(countryCode)) {
            showMessage("请选择企业注册地");
            return;
        }
        // Name and ID number are required only when the current user is not the legal
        // representative.
        if ("00".equals(legalPersonFlag) && TextUtils.isEmpty(binding.etName.getText().toString().trim())) { //非法人
            showMessage("请输入法定代表人姓名");
            return;
        }
        if ("00".equals(legalPersonFlag) && TextUtils.isEmpty(binding.etIdNumber.getText().toString().trim())) {
            showMessage("请输入法定代表人证件号码");
            return;
        }

        //提交信息
        authStatus = "00";
        // Reset for each new submission, so consent to character cleaning from an earlier attempt
        // is not reused.
        agreeClean = "00";
        //如果填写的法人证件号码和当前实名认证用户一致时，弹出弹框进行提醒。

        if("00".equals(legalPersonFlag) && EncryptUtils.encryptMD5ToString(binding.etIdNumber.getText().toString().trim().toUpperCase()).toLowerCase().equals(userInfo.getIdNumberMd5())){
            //弹出弹框
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage("企业法定代表人证件号与当前用户一致，请确认是否填写正确？")
                    .setPositiveButton("正确无误", this::onConfirmLegalSame)
                    .setNegativeButton("立即修改",null)
                    .show();
        }else{
            //提交企业注册信息
            submitRegister();
        }
    }

    /**
     * 转人工审核
     * @param dialog
     * @param which
     */
    private void openManualReview(DialogInterface dialog, int which){
        // Packs the same normalized fields as submitRegister, but always includes regionCode and
        // the typed legal name and ID number, whatever the country or legal flag. It forwards
        // agreeClean to the manual page.
        OrgInfoBean orgInfo = new OrgInfoBean();
        String orgName = PhoneMaskUtils.normalize(binding.etOrgName.getText().toString().trim()); //企业名称
        String orgCode = PhoneMaskUtils.normalize(binding.etOrgCode.getText().toString().trim().toUpperCase());
        String idNumber = PhoneMaskUtils.normalize(binding.etIdNumber.getText().toString().trim().toUpperCase());
        orgInfo.setOrgName(orgName);
        orgInfo.setOrgCode(orgCode);
        orgInfo.setRegionCode(regionCode);
        orgInfo.setIsOrgLegal(legalPersonFlag);
        orgInfo.setLegalRealName(binding.etName.getText().toString().trim());
        orgInfo.setLegalIdNumber(idNumber);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterManualActivity")
                .withSerializable("orgInfo", orgInfo)
                .withString("agreeClean",agreeClean)
                .navigation();
    }

    /**
     * 提交企业注册信息
     */
    private void submitRegister() {
        showLoading();
        String orgName = PhoneMaskUtils.normalize(binding.etOrgName.getText().toString().trim()); //企业名称
        String orgCode = PhoneMaskUtils.normalize(binding.etOrgCode.getText().toString().trim().toUpperCase());
        // Example: with country "0" and region code R, it sends orgType "00" and areaCountryCode
        // R; with a foreign key K, it sends "01" and K.
        String orgType = "0".equals(countryCode) ? "00" : "01"; //企业类型：00内资；01外资
        String areaCountryCode = "0".equals(countryCode) ? regionCode:countryCode;
        String legalPerson="";String idNumber = "";
        // Under legal flag "01" the name and ID number stay empty strings in the request.
        if("00".equals(legalPersonFlag)){
            legalPerson = binding.etName.getText().toString().trim();
            idNumber = PhoneMaskUtils.normalize(binding.etIdNumber.getText().toString().trim().toUpperCase());
        }

        mPresenter.submitOrgFullInfo(orgName,orgCode,orgType,areaCountryCode,legalPerson,idNumber,legalPersonFlag,agreeClean,authStatus);
    }

    /**
     * 处理注册状态
     *
     * @param registerBean
     */
    private void handleRegisterStatus(OrgRegisterBean registerBean) {
        // orgRegisterStatus is checked first ("00", "01", "02"). manualServiceStatus is looked at
        // only when none of those match, and anything else shows the server message with a single
        // confirm button.
        if ("00".equals(registerBean.getOrgRegisterStatus())) { //已注册企业信息但未完成认证
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage("您已注册该企业但未完成认证")
                    .setPositiveButton("继续认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取企业信息
                            mPresenter.loadOrgInfo(registerBean.getOrgId());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if ("01".equals(registerBean.getOrgRegisterStatus())) { //企业已存在
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("企业已存在")
                    .setMessage(registerBean.getMessage())
                    .setPositiveButton("立即加入", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //加入企业
                            mPresenter.openOrgDetail(registerBean.getOrgId());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else if("02".equals(registerBean.getOrgRegisterStatus())){ //含特殊字符，无法正常办理数字证书
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("重要提示")
                    .setMessage(registerBean.getMessage())
                    .setPositiveButton("继续注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Resubmits the same form with consent to cleaning. authStatus is
                            // still the "00" set by the last submit click.
                            agreeClean = "01";
                            submitRegister();
                        }
                    })
                    .setNegativeButton("返回修改", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Shows the characters named by the server so the user knows what to
                            // edit.
                            showErrorConfirmDialog(registerBean.getSpecialCharacters()+"特殊字符无法正常办理数字证书，请修改后重新提交");
                        }
                    })
                    .show();
        } else if("01".equals(registerBean.getManualServiceStatus())){ //可转人工审核
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(registerBean.getMessage())
                    .setPositiveButton("转人工审核", this::openManualReview)
                    .setNegativeButton("取消", null)
                    .show();
        }else{
            new ZTBAlertDialog.AlertBuilder(this)
                    .setTitle("提示")
                    .setMessage(registerBean.getMessage())
                    .setPositiveButton(getString(R.string.confirm), null)
                    .show();
        }
    }

    /**
     * 注册成功
     *
     * @param registerBean
     */
    private void onRegisterSuccess(OrgRegisterBean registerBean) {
        showMessage("提交成功");
        // Domestic companies go on to type selection; foreign ones go on to certificate upload.
        if("0".equals(countryCode)){
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                    .withSerializable("orgId", registerBean.getOrgId())
                    .navigation();
        }else{
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgUploadCertificateActivity")
                    .withSerializable("orgId", registerBean.getOrgId())
                    .navigation();
        }
        // Closes the earlier search and guide pages, posts the close event for any subscribers,
        // then finishes this page.
        ActivityUtils.finishActivity(OrgSearchActivity.class);
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        //发送关闭页面事件
        EventBus.getDefault().post(new EventMessage("close_auth_success", null));
        finish();
    }

    @Override
    protected String getPageTitle() {
        return "信息提交";
    }

    @Override
    public void onOrgRegisterResult(OrgRegisterBean registerBean) {
        // Success goes to onRegisterSuccess; every other result is routed by its status codes in
        // handleRegisterStatus.
        if (registerBean.isSuccess()) {
            onRegisterSuccess(registerBean);
        } else {
            handleRegisterStatus(registerBean);
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean orgInfo) {
        //保存企业信息
        ZTBServiceProvider.getInstance().getOrgService().setOrgInfo(orgInfo);
        //关闭该页面
        finish();
    }
}
