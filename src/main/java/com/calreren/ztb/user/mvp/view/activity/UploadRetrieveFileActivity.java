/*
 * Collects ID photos for account recovery and submits them with the modifyId passed in by the
 * caller. The injected identityType decides the flow. For "00" the back photo is required and the
 * ID-card layout shows; for other types the type name is shown, and an "idType" event can change
 * the type. Submit checks the photos, then CompressRetrieveTask compresses them and hands them to
 * uploadRetrieveImages. showUploadResult passes the file ids to submitRetrieveInfo, and
 * showBindResult opens the ModifyPhoneActivity route on success or the RetrieveAccountActivity
 * route on failure.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.AttachmentView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.user.mvp.model.UploadRetrieveFileModel;
import com.calreren.ztb.user.mvp.presenter.UploadRetrieveFilePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import databinding.UserUploadRetrieveFileBinding;

import app.util.ImageLoader;

import permission2.PermissionHelper;


/**
 * 上传找回账号所需的证件照
 */
@Route(path = "/user/UploadRetrieveFileActivity")
public class UploadRetrieveFileActivity extends ZTBBaseLoadingPageActivity<UploadRetrieveFilePresenter> implements AttachmentView {

    private UserUploadRetrieveFileBinding binding;

    /**
     * These start as empty strings so TextUtils.isEmpty marks a slot as unfilled; delete events
     * reset them to empty.
     */
    private String facePath = "", backPath = "", holdPath = "";

    /**
     * Filled from intent extras by ARouter injection; a field without a matching extra stays null.
     */
    @Autowired
    String modifyId;
    @Autowired
    String identityType;    // 证件类型
    @Autowired
    String identityTypeValue;
    @Autowired
    String realName;        // 真实姓名

    /**
     * Filled by showDictionaries and passed to the dictionary list route as "idTypeList".
     */
    private ArrayList<DictionaryBean> idTypes = new ArrayList<>();

    @Override
    protected String getPageTitle() {
        return "上传证件照";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = UserUploadRetrieveFileBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UploadRetrieveFilePresenter(new UploadRetrieveFileModel(), this);
    }

    @Override
    public void initData() {
        // The content page appears only when the id types arrive in showDictionaries.
        mPresenter.loadIdTypes();
    }

    @Override
    public void initListener() {
        // 点击选择证件类型
        binding.layoutIdType.setOnClickListener(v -> {
            // The list passed is whatever idTypes holds at tap time. onEventBus handles an
            // "idType" event carrying a DictionaryBean and updates identityType from it.
            ARouter.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2)
                .withInt("dicType", 2)
                .withSerializable("idTypeList", idTypes)
                .navigation();
        });

        // 点击上传证件照正面
        binding.ivFace.setOnClickListener(v -> {
            // Uses util.ClickUtils for the fast-click check, while submit below uses the library's
            // ClickUtils debouncing.
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(facePath)) {
                    PermissionHelper.requestStoragePermission(mContext, list -> {
                        showFaceImage(list);
                    });
                } else {
                    previewImage(1);
                }
            }
        });

        // 点击上传证件照反面
        binding.ivBack.setOnClickListener(v -> {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(backPath)) {
                    PermissionHelper.requestStoragePermission(mContext, list -> {
                        showBackImage(list);
                    });
                } else {
                    previewImage(2);
                }
            }
        });

        // 点击上传手持证件照
        binding.ivHold.setOnClickListener(v -> {
            if (!util.ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(holdPath)) {
                    PermissionHelper.requestStoragePermission(mContext, list -> {
                        showHoldImage(list);
                    });
                } else {
                    previewImage(3);
                }
            }
        });

        // 点击提交资料
        ClickUtils.applySingleDebouncing(binding.btnSubmit, v -> {
            // Checks run in the order front, then back only when identityType is "00", then
            // hand-held; only the first missing photo is reported.
            if (TextUtils.isEmpty(facePath)) {                  // 未上传证件照正面
                showMessage("请上传证件照正面");
            } else if ("00".equals(identityType)
                && TextUtils.isEmpty(backPath)) {   // 证件类型为 00 时需上传反面
                showMessage("请上传证件照反面");
            } else if (TextUtils.isEmpty(holdPath)) {           // 未上传证件照手持
                showMessage("请上传手持证件照");
            } else {
                showLoading("上传中");
                // Uses the same fixed pool of size 10 that onDestroy cancels.
                ThreadUtils.executeByFixed(10, new CompressRetrieveTask(this));
            }
        });
    }

    @Override
    public void initView() {
        // realName comes from the intent; the tip shows it in blue between the two fixed text
        // parts.
        SpanUtils.with(binding.tvTip)
            .append("请拍摄/上传").append(realName).setForegroundColor(ContextCompat.getColor(this, R.color.blue_common)).append("本人证件照")
            .create();
        // For "00" the ID-card layout is shown and the type selector hidden; for any other type,
        // the display name passed in fills tvIdType.
        if ("00".equals(identityType)) {
            binding.layoutIdCard.setVisibility(View.VISIBLE);
            binding.layoutIdType.setVisibility(View.GONE);
        } else {
            binding.tvIdType.setText(identityTypeValue);
        }
    }

    /**
     * Package-private so CompressRetrieveTask can read the paths.
     */
    String getFacePath() {
        return facePath;
    }

    String getBackPath() {
        return backPath;
    }

    String getHoldPath() {
        return holdPath;
    }

    /**
     * 显示证件照正面
     */
    private void showFaceImage(List<String> list) {
        facePath = list.get(0);
        ImageLoader.getInstance().loadImage(mContext, facePath, binding.ivFace, R.mipmap.icon_upload_face);
    }

    /**
     * 显示证件照反面
     */
    private void showBackImage(List<String> list) {
        backPath = list.get(0);
        ImageLoader.getInstance().loadImage(mContext, backPath, binding.ivBack, R.mipmap.icon_upload_back);
    }

    /**
     * 显示手持证件照
     */
    private void showHoldImage(List<String> list) {
        holdPath = list.get(0);
        // The hand-held placeholder comes from the user module's resources, unlike the front and
        // back ones, and a delete restores the same resource.
        ImageLoader.getInstance().loadImage(mContext, holdPath, binding.ivHold, com.calreren.ztb.user.R.mipmap.user_icon_upload_hold);
    }

    /**
     * 预览大图
     */
    private void previewImage(int tag) {
        // Each tag opens a one-image preview at position 0 with a string tag: "back", "hold" or
        // "face". onEventBus compares a delete event's tag against these names, so they must stay
        // in step.
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        if (tag == 2) {     // 反面
            localMedia.setPath(backPath);
            localMediaList.add(localMedia);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMediaList)
                .withInt("position", 0)
                .withString("tag", "back")
                .navigation();
        } else if (tag == 3) {      // 手持
            localMedia.setPath(holdPath);
            localMediaList.add(localMedia);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMediaList)
                .withInt("position", 0)
                .withString("tag", "hold")
                .navigation();
        }else{      // 正面
            localMedia.setPath(facePath);
            localMediaList.add(localMedia);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMediaList)
                .withInt("position", 0)
                .withString("tag", "face")
                .navigation();
        }
    }

    @Override
    public void showBindResult(CommonBean commonBean) {
        // On success, a "finish" event is posted to subscribers before this page closes, and the
        // ModifyPhoneActivity route receives modifyId with fromType 3.
        if (commonBean.isSuccess()) {       // 请求成功
            ARouter.getInstance().build("/user/ModifyPhoneActivity")
                .withString("modifyId", modifyId)
                .withInt("fromType", 3)
                .navigation();

            EventBus.getDefault().post(new EventMessage("finish", null));
            finish();
        } else {                            // 请求失败
            // On failure the server message is shown and the RetrieveAccountActivity route opens
            // with the same modifyId, while this page stays open.
            showMessage(commonBean.getMessage());
            ARouter.getInstance().build("/user/RetrieveAccountActivity")
                .withString("modifyId", modifyId)
                .navigation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMsg) {
        // Changing the type here updates identityType, which the submit check,
        // CompressRetrieveTask and showUploadResult all read.
        if ("idType".equals(eventMsg.getKey())) {
            Bundle bundle = eventMsg.getData();
            DictionaryBean bean = (DictionaryBean) bundle.getSerializable("idType");
            identityType = bean.getDictKey();
            binding.tvIdType.setText(bean.getDictValue());
        } else if ("delete".equals(eventMsg.getKey())) {
            Bundle bundle = eventMsg.getData();
            String tag = bundle.getString("tag");
            // Any tag other than "back" or "hold", including a missing one, clears the front slot.
            if ("back".equals(tag)) {       // 清除反面证件照
                backPath = "";
                binding.ivBack.setImageResource(R.mipmap.icon_upload_back);
            } else if ("hold".equals(tag)) {    // 清除手持证件照
                holdPath = "";
                binding.ivHold.setImageResource(com.calreren.ztb.user.R.mipmap.user_icon_upload_hold);
            } else {
                facePath = "";
                binding.ivFace.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> list) {
        // 提交找回资料
        if ("00".equals(identityType)) {    // 含反面照
            // For "00" the list is read as front, back and hand-held at indices 0 to 2, the order
            // CompressRetrieveTask built.
            mPresenter.submitRetrieveInfo(
                list.get(0).getFileId(),
                list.get(1).getFileId(),
                list.get(2).getFileId(),
                identityType,
                modifyId);
        } else {                            // 无反面照
            // Without a back photo the list is read as two entries, front at 0 and hand-held at 1,
            // and an empty string is sent as the back file id.
            mPresenter.submitRetrieveInfo(
                list.get(0).getFileId(),
                "",
                list.get(1).getFileId(),
                identityType,
                modifyId);
        }
    }

    @Override
    public void showDictionaries(List<DictionaryBean> list) {
        // Shows the content page only after the id types load; addAll appends, so later calls keep
        // earlier entries.
        showContentPage();
        idTypes.addAll(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the shared size-10 pool, so a pending compression does not deliver its
        // result to this destroyed page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

}
