/*
 * Lets a user change an organisation's details: name, business licence image and, when the switch
 * is on, the legal representative's name, ID number and both sides of the ID photo. Tapping an
 * empty image slot asks for storage permission and stores the picked path. Tapping a filled slot
 * opens a preview, and deletion there comes back as a "delete" EventBus message that clears the
 * slot. Submit validates the fields, compresses the images off the main thread and hands them to
 * the presenter to upload. onFilesUploaded then maps the returned file IDs and sends the update.
 * onOrgSaved shows a dialog that ends the flow, opens the review page, or offers a retry as manual
 * review.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import app.util.ImageLoader;

import app.bank.binding.ActivityOrgUpdateInfoBinding;

import app.contract.OrgFileView;

import permission2.PermissionHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import com.calreren.ztb.org.mvp.model.OrgUpdateInfoModel;
import com.calreren.ztb.org.mvp.presenter.OrgUpdateInfoPresenter;
import com.calreren.ztb.utils.PhoneMaskUtils;

import util.IdNumberMaskTransformation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import router.RouteNavigator;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 变更企业信息
 */
@Route(path = "/org/OrgUpdateInfoActivity")
public class OrgUpdateInfoActivity extends ZTBBaseLoadingPageActivity<OrgUpdateInfoPresenter>
    implements OrgFileView {

  /**
   * Local image paths. An empty value means nothing is chosen, so a tap opens the picker instead
   * of the preview.
   */
  private String licenseUrl = "";
  private String faceUrl = "";
  private String backUrl = "";
  private String licenseTip;

  private String legalNameTip;
  private String legalIdTip;
  @Autowired
  OrgInfoBean orgInfo;
  /**
   * "00" hides the legal representative section. "01", set by the switch, shows it and makes its
   * name, ID and both photos required and sent.
   */
  private String legalType = "00";
  private ActivityOrgUpdateInfoBinding binding;
  /**
   * File IDs from the last upload. onFilesUploaded sets them, and onManualReviewConfirm reuses
   * them without uploading again.
   */
  private String licenseFileId = "";
  private String faceFileId = "";
  private String backFileId = "";
  // 00表示自动审核，01表示人工审核
  private String reviewType;

  private int placeholderIconRes = R.mipmap.org_icon_upload_license;

  /**
   * Resubmits with review type "01". Name and ID are sent without the PhoneMaskUtils.normalize step
   * used in onFilesUploaded.
   */
  private void onManualReviewConfirm(DialogInterface dialog, int which) {
    // With reviewType set first, onOrgSaved answers this resubmission with the dialog that leads
    // to the review page.
    reviewType = "01";
    showLoading();
    mPresenter.updateOrgInfo(orgInfo.getOrgId(), binding.orgNameEdit.getText().toString().trim(),
        "01".equals(legalType) ? binding.legalNameEdit.getText().toString().trim() : null,
        "01".equals(legalType) ? binding.legalIdEdit.getText().toString().trim().toUpperCase() : null,
        licenseFileId, legalType, faceFileId, backFileId, "01");
  }

  private void onReviewSuccessConfirm(DialogInterface dialog, int which) {
    // Closes any open notice and special-tips pages as well as this one, then opens the review
    // page with the same orgInfo.
    ActivityUtils.finishActivity(OrgUpdateNoticeActivity.class);
    ActivityUtils.finishActivity(OrgUpdateSpecialTipsActivity.class);
    finish();
    RouteNavigator.getInstance().build("/org/OrgUpdateReviewActivity")
        .withSerializable("orgInfo", orgInfo)
        .navigation();
  }

  private void onSubmitSuccessConfirm(DialogInterface dialog, int which) {
    ActivityUtils.finishActivity(OrgUpdateNoticeActivity.class);
    ActivityUtils.finishActivity(OrgUpdateSpecialTipsActivity.class);
    finish();
  }

  private void onFaceSelected(List<String> result) {
    // Only the first path in the picker result is kept.
    faceUrl = result.get(0);
    ImageLoader.getInstance().loadImage(mContext, faceUrl,
        binding.faceImage, com.calreren.ztb.common.R.mipmap.icon_upload_face);
  }

  private void onFaceClick(View view) {
    if (TextUtils.isEmpty(faceUrl)) {
      PermissionHelper.requestStoragePermission(mContext, this::onFaceSelected);
    } else {
      // Preview type codes: 1 is the face photo, 2 the back photo, 3 the licence. previewImage
      // treats any other value as face.
      previewImage(1);
    }
  }

  private void onBackSelected(List<String> result) {
    backUrl = result.get(0);
    ImageLoader.getInstance().loadImage(mContext, backUrl,
        binding.backImage, com.calreren.ztb.common.R.mipmap.icon_upload_back);
  }

  private void onBackClick(View view) {
    if (TextUtils.isEmpty(backUrl)) {
      PermissionHelper.requestStoragePermission(mContext, this::onBackSelected);
    } else {
      previewImage(2);
    }
  }

  private void onLicenseSelected(List<String> result) {
    licenseUrl = result.get(0);
    ImageLoader.getInstance().loadImage(mContext, licenseUrl,
        binding.licenseImage, placeholderIconRes);
  }

  private void onLicenseClick(View view) {
    if (TextUtils.isEmpty(licenseUrl)) {
      // Dismisses any visible toast, such as licenseTip from a failed submit, before the picker
      // opens.
      ToastUtils.cancel();
      PermissionHelper.requestStoragePermission(mContext, this::onLicenseSelected);
    } else {
      previewImage(3);
    }
  }

  /**
   * Switch on selects legalType "01" and shows the legal fields; off selects "00" and shows the
   * automatic-review tip instead.
   */
  private void onLegalTypeChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      legalType = "01";
      binding.legalInfoLayout.setVisibility(View.VISIBLE);
      binding.legalUploadLayout.setVisibility(View.VISIBLE);
      binding.autoReviewTip.setVisibility(View.GONE);
    } else {
      legalType = "00";
      binding.legalInfoLayout.setVisibility(View.GONE);
      binding.legalUploadLayout.setVisibility(View.GONE);
      binding.autoReviewTip.setVisibility(View.VISIBLE);
    }
  }

  private void onSubmit(View view) {
    // Checks run in this order and stop at the first gap: org name, licence image, then, for
    // legalType "01", legal name, ID number, front photo and back photo.
    if (TextUtils.isEmpty(binding.orgNameEdit.getText().toString().trim())) {
      showMessage(getString(R.string.org_input_name));
      return;
    }
    if (TextUtils.isEmpty(licenseUrl)) {
      showMessage(licenseTip);
      return;
    }
    if ("01".equals(legalType)) {
      if (TextUtils.isEmpty(binding.legalNameEdit.getText().toString().trim())) {
        showMessage(legalNameTip);
        return;
      }
      if (TextUtils.isEmpty(binding.legalIdEdit.getText().toString().trim())) {
        showMessage(legalIdTip);
        return;
      }
      if (TextUtils.isEmpty(faceUrl)) {
        showMessage("请上传法定代表人证件照正面");
        return;
      }
      if (TextUtils.isEmpty(backUrl)) {
        showMessage("请上传法定代表人证件照反面");
        return;
      }
    }
    showLoading();
    // Compression runs on ThreadUtils' fixed pool of size 10, the same pool onDestroy cancels.
    // onSuccess and onFail are delivered on the main thread.
    ThreadUtils.executeByFixed(10,
        new ThreadUtils.SimpleTask<List<String>>() {
          @Override
          public List<String> doInBackground() throws Throwable {
            List<String> images = new ArrayList<>();
            String faceFile = "";
            String backFile = "";
            // Without a legal representative the face and back slots stay empty strings, so the
            // list always holds three entries in face, back, licence order.
            if ("01".equals(legalType)) {
              faceFile = compress(faceUrl);
              backFile = compress(backUrl);
            }
            String licenseFile = compress(licenseUrl);
            images.add(faceFile);
            images.add(backFile);
            images.add(licenseFile);
            return images;
          }

          @Override
          public void onSuccess(List<String> images) {
            // onFilesUploaded reads the presenter's result either as a single licence entry or as
            // face, back, licence in that order.
            mPresenter.uploadFiles(images.get(0), images.get(1), images.get(2));
          }

          @Override
          public void onFail(Throwable t) {
            super.onFail(t);
            // On a compression failure the loading state ends and the user must submit again.
            hideLoading();
            showMessage("文件处理失败，请重试");
          }
        });
  }

  /**
   * Opens the shared preview page with a one-image list. The tag goes to that page, and a "delete"
   * event carrying the same tag lets onEventBus clear the matching slot.
   */
  private void previewImage(int type) {
    ArrayList<LocalMedia> localMedias = new ArrayList<>();
    LocalMedia lm = new LocalMedia();
    if (type == 3) {
      lm.setPath(licenseUrl);
      localMedias.add(lm);
      RouteNavigator.getInstance().build("/public/PreviewImageActivity")
          .withSerializable("imageList", localMedias)
          .withInt("position", 0)
          .withString("tag", "license")
          .navigation();
    } else if (type == 2) {
      lm.setPath(backUrl);
      localMedias.add(lm);
      RouteNavigator.getInstance().build("/public/PreviewImageActivity")
          .withSerializable("imageList", localMedias)
          .withInt("position", 0)
          .withString("tag", "back")
          .navigation();
    } else {
      lm.setPath(faceUrl);
      localMedias.add(lm);
      RouteNavigator.getInstance().build("/public/PreviewImageActivity")
          .withSerializable("imageList", localMedias)
          .withInt("position", 0)
          .withString("tag", "face")
          .navigation();
    }
  }

  @Override
  protected String getPageTitle() {
    return "企业信息变更";
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void onFilesUploaded(List<UploadFileResultBean> resultList) {
    // A single result is taken as the licence alone. Otherwise index 2 is the licence and indexes
    // 0 and 1 are face and back, so results [f, b, l] give faceFileId f, backFileId b and
    // licenseFileId l.
    if (resultList.size() == 1) {
      licenseFileId = resultList.get(0).getFileId();
    } else {
      licenseFileId = resultList.get(2).getFileId();
    }
    if (resultList.size() > 1) {
      faceFileId = resultList.get(0).getFileId();
      backFileId = resultList.get(1).getFileId();
    }

    // reviewType is derived again from orgType because onManualReviewConfirm may have left it at
    // "01" after an earlier failed save.
    if ("01".equals(orgInfo.getOrgType())) {
      reviewType = "01";
    } else {
      reviewType = "00";
    }
    // The organisation name and the upper-cased ID number pass through PhoneMaskUtils.normalize. The
    // legal name is sent as typed.
    String orgName = PhoneMaskUtils.normalize(binding.orgNameEdit.getText().toString().trim());
    mPresenter.updateOrgInfo(orgInfo.getOrgId(), orgName,
        "01".equals(legalType) ? binding.legalNameEdit.getText().toString().trim() : null,
        "01".equals(legalType) ? PhoneMaskUtils.normalize(
            binding.legalIdEdit.getText().toString().trim().toUpperCase()) : null,
        licenseFileId, legalType, faceFileId, backFileId, reviewType);
  }

  @Override
  protected View getContentView() {
    binding = ActivityOrgUpdateInfoBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public void initView() {
    showContentPage();
    // The ID number field displays through IdNumberMaskTransformation.
    binding.legalIdEdit.setTransformationMethod(new IdNumberMaskTransformation());
    binding.orgNameEdit.setText(orgInfo.getOrgName());
    binding.orgCodeText.setText(orgInfo.getOrgCode());
    licenseTip = getString(R.string.org_upload_license);
    legalNameTip = getString(R.string.org_input_legal_name);
    legalIdTip = getString(R.string.org_input_legal_id);
    // Organisations of type "01" always go to manual review, and the submit label says so. Other
    // types start as automatic review, "00".
    if ("01".equals(orgInfo.getOrgType())) {
      reviewType = "01";
      binding.submitButton.setText("提交人工审核");
    } else {
      reviewType = "00";
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancels tasks on the compression pool so that pending work does not report back after the
    // page is destroyed.
    ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBus(EventMessage eventMessage) {
    String msg = eventMessage.getType();
    if ("delete".equals(msg)) {
      String tag = eventMessage.getData().getString("tag");
      if ("license".equals(tag)) {
        licenseUrl = "";
        binding.licenseImage.setImageResource(placeholderIconRes);
      } else if ("back".equals(tag)) {
        backUrl = "";
        binding.backImage.setImageResource(
            com.calreren.ztb.common.R.mipmap.icon_upload_back);
      } else {
        faceUrl = "";
        binding.faceImage.setImageResource(
            com.calreren.ztb.common.R.mipmap.icon_upload_face);
      }
    }
  }

  @Override
  public void onOrgSaved(OrgRegisterBean result) {
    if (result.isSuccess()) {
      // On success, reviewType "01" ends with the dialog that opens the review page. Any other
      // value closes the flow.
      if ("01".equals(reviewType)) {
        new ZTBAlertDialog.AlertBuilder(this)
            .setTitle("提示")
            .setMessage(result.getMessage())
            .setPositiveButton("确定",
                (dialog, which) -> onReviewSuccessConfirm(dialog, which))
            .show();
      } else {
        new ZTBAlertDialog.AlertBuilder(this)
            .setTitle("提示")
            .setMessage(result.getMessage())
            .setPositiveButton("确定",
                (dialog, which) -> onSubmitSuccessConfirm(dialog, which))
            .show();
      }
    } else {
      // On failure, manualServiceStatus "01" offers a resubmission as manual review, and
      // cancelling leaves the form as it is. Other failures only show the server message.
      if ("01".equals(result.getManualServiceStatus())) {
        new ZTBAlertDialog.AlertBuilder(this)
            .setTitle("提示")
            .setMessage(result.getMessage())
            .setPositiveButton("转人工审核",
                (dialog, which) -> onManualReviewConfirm(dialog, which))
            .setNegativeButton("取消", null)
            .show();
      } else {
        new ZTBAlertDialog.AlertBuilder(this)
            .setTitle("提示")
            .setMessage(result.getMessage())
            .setPositiveButton("确定", null)
            .show();
      }
    }
  }

  @Override
  public void initContract() {
    mPresenter = new OrgUpdateInfoPresenter(new OrgUpdateInfoModel(), this);
  }

  @Override
  public void initData() {
  }

  @Override
  public void initListener() {
    binding.faceImage.setOnClickListener(this::onFaceClick);
    binding.backImage.setOnClickListener(this::onBackClick);
    binding.licenseImage.setOnClickListener(this::onLicenseClick);
    binding.legalTypeSwitch.setOnCheckedChangeListener(this::onLegalTypeChanged);
    // Debouncing keeps a quick double tap from starting two compress-and-upload runs.
    ClickUtils.applySingleDebouncing(binding.submitButton, this::onSubmit);
  }
}
