/*
 * Confirms an electronic business license registration. It shows the companyName, unisid and name
 * values from eIdResult and turns the base64 license image into a watermarked local JPEG. It also
 * collects the legal ID typed by the user. submit sends either a plain registration or, for
 * fromType 2 or 3, a result confirmation tied to orgId. The onHttpResult and onOrgRegisterSuccess
 * callbacks close this page and earlier pages of the flow and post EventBus messages that make
 * other pages reload.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import databinding.OrgEIdRegisterBinding;
import app.contract.OrgRegisterCallback;
import app.util.AppUtils;
import app.util.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.OrgEIdBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgEIdRegisterModel;
import com.calreren.ztb.org.mvp.presenter.OrgEIdRegisterPresenter;

import tools.BitmapSaver;
import util.IdNumberMaskTransformation;

import java.util.ArrayList;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

@Route(path = "/org/OrgEIdRegisterActivity")
public class OrgEIdRegisterActivity extends ZTBBaseLoadingPageActivity<OrgEIdRegisterPresenter> implements OrgRegisterCallback {

    private OrgEIdRegisterBinding binding;

    @Autowired
    OrgEIdBean eIdResult;

    @Autowired
    int fromType;

    @Autowired
    String orgId;

    private String eidImagePath;

    @Override
    protected View getContentView() {
        binding = OrgEIdRegisterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "信息确认";
    }

    @Override
    public void initContract() {
        mPresenter = new OrgEIdRegisterPresenter(new OrgEIdRegisterModel(), this);
    }

    @Override
    public void initData() {
        OrgEIdBean.OrgInfo orgInfo = eIdResult.getOrgInfo();
        binding.companyNameText.setText(orgInfo.getCompanyName());
        binding.unisidText.setText(orgInfo.getUnisid());
        binding.nameText.setText(orgInfo.getName());

        // The path is built before the image check so the loadImage call below has a path in both
        // cases; only a non-empty image writes the file.
        eidImagePath = BitmapSaver.getSaveDir(this) + "cache/" + TimeUtils.getNowMills() + "-eid.jpeg";
        //保存电子营业执照图片
        if (!TextUtils.isEmpty(orgInfo.getImage())) {
            byte[] bytes = EncodeUtils.base64Decode(orgInfo.getImage());
            Bitmap bitmap = ImageUtils.getBitmap(bytes, 0); //转为Bitmap
            Bitmap watermarkBitmap = AppUtils.addWatermark(bitmap); //添加水印
            ImageUtils.save(watermarkBitmap, eidImagePath, Bitmap.CompressFormat.JPEG); //保存图片
            // Replacing fileUrl with the local path lets OrgEIdInfoActivity, which
            // openInfoActivity opens without an orgId, load the license straight from this file.
            orgInfo.setFileUrl(eidImagePath);
        }
        //显示电子营业执照
        ImageLoader.getInstance().loadImage(this, eidImagePath, binding.licenseImage,
                com.calreren.ztb.common.R.mipmap.org_icon_license_placeholder);
    }

    @Override
    public void initListener() {
        binding.licenseImage.setOnClickListener(this::previewImage);
        binding.infoButton.setOnClickListener(this::openInfoActivity);
        ClickUtils.applySingleDebouncing(binding.submitButton, this::submit);
    }

    @Override
    public void initView() {
        //确认信息
        if (fromType == 2 || fromType == 3) {
            binding.submitButton.setText("确认提交");
        }
        // The field displays through IdNumberMaskTransformation, but getText still returns the
        // full typed value, and that is what submit sends.
        binding.legalIdEdit.setTransformationMethod(new IdNumberMaskTransformation());
        showContentPage();
    }

    /**
     * 预览电子营业执照
     */
    private void previewImage(View view) {
        // Preview is offered only when there is an image, because only then was the file at
        // eidImagePath written.
        if (!TextUtils.isEmpty(eIdResult.getOrgInfo().getImage())) {
            ArrayList<LocalMedia> imageList = new ArrayList<>();
            LocalMedia image = new LocalMedia();
            image.setPath(eidImagePath);
            imageList.add(image);
            ARouter.getInstance()
                    .build("/public/PreviewImageActivity")
                    .withSerializable("imageList", imageList)
                    .withInt("position", 0)
                    .withBoolean("isUrl", true)
                    .navigation();
        }
    }

    /**
     * 跳转至企业详情
     */
    private void openInfoActivity(View v) {
        ARouter.getInstance()
                .build("/org/OrgEIdInfoActivity")
                .withSerializable("orgInfo", eIdResult.getOrgInfo())
                .navigation();
    }

    /**
     * 注册结果确认
     */
    private void submit(View v) {
        // The typed ID is trimmed for the empty check, then re-read, trimmed and uppercased for
        // sending, so " 12345x " goes out as "12345X". A blank entry shows the prompt and sends
        // nothing.
        String legalId = binding.legalIdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(legalId)) {
            showMessage(getString(R.string.org_input_legal_id));
            return;
        }

        showLoading();
        if (fromType == 2 || fromType == 3) { //带orgId提交结果确认
            mPresenter.submitEIdRegisterResult(eIdResult.getQrid(), orgId, binding.legalIdEdit.getText().toString().trim().toUpperCase());
        } else { //注册，电子营业执照结果确认
            mPresenter.submitEIdRegister(eIdResult.getQrid(), binding.legalIdEdit.getText().toString().trim().toUpperCase());
        }
    }

    @Override
    public void onHttpResult(ZTBHttpResult httpResult) {
        // Only fromType 2 waits for the user to confirm the server message. fromType 3 and all
        // other values take the else path, post scan_eid_auth and close at once.
        if (fromType == 2) {
            //点击确定后，关闭页面
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示")
                    .setMessage(httpResult.getMessage())
                    .setPositiveButton("确定", this::finishAfterConfirm)
                    .show();
        } else {
            //发送事件，关闭页面
            EventBus.getDefault().post(new EventMessage("scan_eid_auth", null));
            // scan_eid_auth is an EventMessage, so pages subscribed to any EventMessage, such as
            // OrgEIdInfoActivity and OrgEIdRegisterNoticeActivity, reload on it.
            finish();
        }
    }


    /*=================
     * ZTBAlertDialog 回调
     *=================*/

    /**
     * 确定，通知刷新并关闭页面
     */
    private void finishAfterConfirm(DialogInterface dialog, int which) {
        //通知刷新企业信息
        EventBus.getDefault().post(new EventMessage("orgInfo", null));
        //关闭授权通知书页面
        ActivityUtils.finishActivity(OrgEIdAuthNoticeActivity.class);
        //关闭该页面
        finish();
    }

    /**
     * Opens the success page with the new orgId first, then finishes the guide, the notice page
     * and this page, so going back does not land inside the finished registration flow.
     */
    @Override
    public void onOrgRegisterSuccess(OrgRegisterBean orgRegisterBean) {
        //跳转注册成功页面
        ARouter.getInstance()
                .build("/org/OrgRegisterSuccessActivity")
                .withString("orgId", orgRegisterBean.getOrgId())
                .navigation();
        //关闭页面：OrgRegisterGuideActivity
        ActivityUtils.finishActivity(OrgRegisterGuideActivity.class);
        //关闭页面：OrgEIdRegisterNoticeActivity
        ActivityUtils.finishActivity(OrgEIdRegisterNoticeActivity.class);
        //关闭页面：OrgEIdRegisterActivity
        finish();
    }

}
