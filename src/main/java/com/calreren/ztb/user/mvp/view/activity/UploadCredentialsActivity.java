/*
 * Lets the session user pick front and back ID photos and an expiry value, then submits them in
 * two stages. Tapping an empty photo slot asks for storage permission and keeps the first path
 * returned. Tapping a filled slot opens a preview, and a later "delete" event clears that slot.
 * Submit checks the three inputs, then CompressUploadTask compresses both photos and calls
 * uploadIdCardImages. showUploadResult sends the returned file ids with the expiry to
 * uploadCredentials, and showSubmitResult posts "refresh" and closes the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import contract.UploadCredentialsView;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.user.mvp.model.UploadCredentialsModel;
import com.calreren.ztb.user.mvp.presenter.UploadCredentialsPresenter;

import util.CalendarUtil;
import util.ClickUtils;

import app.util.ImageLoader;

import permission2.PermissionHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

import usersession.UserSessionManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;

import databinding.UserUploadCredentialsBinding;

/**
 * 上传证件照
 */
@Route(path = "/my/UploadCredentialsActivity")
public class UploadCredentialsActivity extends ZTBBaseLoadingPageActivity<UploadCredentialsPresenter> implements UploadCredentialsView {

    private UserUploadCredentialsBinding binding;
    /**
     * Both paths start null and become empty strings after a delete event; every check uses
     * TextUtils.isEmpty, which treats null and empty alike. validity holds either "长期" or a
     * yyyy-MM-dd date string.
     */
    private String facePath, backPath, validity;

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
        binding = UserUploadCredentialsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new UploadCredentialsPresenter(new UploadCredentialsModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // 点击上传正面照
        binding.ivFace.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(facePath)) {
                    // The whole callback list is passed on; showFaceImage keeps only its first
                    // entry.
                    PermissionHelper.requestStoragePermission(mContext, list -> {
                        showFaceImage(list);
                    });
                } else {
                    // Tag 1 selects the front photo; previewImage treats any tag other than 2 as
                    // front.
                    previewImage(1);
                }
            }
        });

        // 点击上传反面照
        binding.ivBack.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                if (TextUtils.isEmpty(backPath)) {
                    PermissionHelper.requestStoragePermission(mContext, list -> {
                        showBackImage(list);
                    });
                } else {
                    previewImage(2);
                }
            }
        });

        // 点击设置证件有效期
        binding.layoutValidity.setOnClickListener(v -> {
            showValidityPicker();
        });

        // 点击设为长期有效
        binding.tvLongTerm.setOnClickListener(v -> {
            // Long-term replaces any date picked earlier; submit only checks that some value is
            // set.
            validity = "长期";
            binding.tvValidity.setText(validity);
        });

        // 点击提交上传
        binding.btnSubmit.setOnClickListener(v -> {
            // Checks run in the order front, back, expiry, so only the first missing input is
            // reported.
            if (TextUtils.isEmpty(facePath)) {
                showMessage("请上传证件照正面");
            } else if (TextUtils.isEmpty(backPath)) {
                showMessage("请上传证件照反面");
            } else if (TextUtils.isEmpty(validity)) {
                showMessage("请选择有效期");
            } else {
                // The fast-click guard wraps only the upload branch, so validation messages still
                // appear on quick taps.
                if (!ClickUtils.isFastClick()) {
                    showLoading("上传中");
                    // Compression runs on ThreadUtils' fixed pool of size 10. onDestroy cancels
                    // the pool fetched with the same size, so the two numbers must stay equal.
                    ThreadUtils.executeByFixed(10, new CompressUploadTask(this));
                }
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();
        // The tip shows the session user's real name in blue between the two fixed text parts.
        UserInfo userInfo = UserSessionManager.getInstance().getUserInfo(mContext);
        SpanUtils.with(binding.tvTip)
            .append("请拍摄/上传").append(userInfo.getRealName()).setForegroundColor(ContextCompat.getColor(this, R.color.blue_common)).append("本人证件照")
            .create();
    }

    /**
     * Package-private so CompressUploadTask can read the paths from its pool thread.
     */
    String getFacePath() {
        return facePath;
    }

    String getBackPath() {
        return backPath;
    }

    /**
     * Stores the first path and loads it into the front slot, passing the same placeholder
     * resource that a delete restores.
     */
    private void showFaceImage(List<String> list) {
        facePath = list.get(0);
        ImageLoader.getInstance().loadImage(mContext, facePath, binding.ivFace, R.mipmap.icon_upload_face);
    }

    private void showBackImage(List<String> list) {
        backPath = list.get(0);
        ImageLoader.getInstance().loadImage(mContext, backPath, binding.ivBack, R.mipmap.icon_upload_back);
    }

    /**
     * 预览大图
     */
    private void previewImage(int tag) {
        // Builds a one-item list so the preview opens at position 0. onEventBus later checks
        // whether a delete event's "tag" equals "back" to decide which slot to clear.
        ArrayList<LocalMedia> localMediaList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        if (tag == 2) {
            localMedia.setPath(backPath);    // 反面
            localMediaList.add(localMedia);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMediaList)
                .withInt("position", 0)
                .withString("tag", "back")
                .navigation();
        } else {
            localMedia.setPath(facePath);    // 正面
            localMediaList.add(localMedia);
            ARouter.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", localMediaList)
                .withInt("position", 0)
                .withString("tag", "face")
                .navigation();
        }
    }

    /**
     * 选择证件有效期日期
     */
    private void showValidityPicker() {
        // The picker is rebuilt on every tap and limited to the range from CalendarUtil.now() to
        // CalendarUtil.of(2100, 11, 31). A confirmed date is stored as yyyy-MM-dd and replaces
        // "长期" if that was set.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                validity = TimeUtils.date2String(date, "yyyy-MM-dd");
                binding.tvValidity.setText(validity);
            }
        })
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(18)
            .setTitleText("选择有效期")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(Color.BLACK)
            .setDate(CalendarUtil.now())
            .setRangDate(CalendarUtil.now(), CalendarUtil.of(2100, 11, 31))
            .isCenterLabel(false)
            .build();
        pickerView.show();
    }

    /**
     * Posts a "refresh" event with no data, then closes the page.
     */
    @Override
    public void showSubmitResult() {
        showMessage("证件照上传成功");
        EventBus.getDefault().post(new EventMessage("refresh", null));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels tasks on the shared size-10 pool, so a compression still in progress does not
        // deliver its result to this destroyed page.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMsg) {
        // Only "delete" events are handled; any tag other than "back", including a missing one,
        // clears the front slot.
        if ("delete".equals(eventMsg.getKey())) {
            Bundle bundle = eventMsg.getData();
            String tag = bundle.getString("tag");
            if ("back".equals(tag)) {       // 清除反面证件照
                backPath = "";
                binding.ivBack.setImageResource(R.mipmap.icon_upload_back);
            } else {
                facePath = "";
                binding.ivFace.setImageResource(R.mipmap.icon_upload_face);
            }
        }
    }

    @Override
    public void showUploadResult(List<UploadFileResultBean> list) {
        // Reads the file ids by position, index 0 as front and 1 as back, matching the order
        // CompressUploadTask passed to uploadIdCardImages.
        mPresenter.uploadCredentials(list.get(0).getFileId(), list.get(1).getFileId(), validity);
    }
}
