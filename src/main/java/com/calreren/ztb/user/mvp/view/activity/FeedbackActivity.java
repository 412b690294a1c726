/*
 * Collects written feedback with up to three attached images. The grid tile after the last image
 * opens the album through AlbumPermissionCallback and PhotoPickCallback, other tiles open a
 * preview, and child clicks or "delete" events remove an image. On submit the text is checked,
 * attached images are compressed by CompressTask and uploaded by the presenter, whose result
 * returns in uploadFeedbackImages; the text and joined file ids are then submitted, and
 * showSubmitResult shows a dialog whose confirm closes the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.FeedbackView;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.common.widget.dialog.ZTBIconDialog;
import com.calreren.ztb.user.mvp.model.FeedbackModel;
import com.calreren.ztb.user.mvp.presenter.FeedbackPresenter;
import com.calreren.ztb.user.mvp.view.adpter.FeedBackAdapter;
import com.calreren.ztb.utils.PhoneMaskUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import binding.ActivityFeedbackBinding;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 意见反馈
 */
@Route(path = "/my/FeedbackActivity")
public class FeedbackActivity extends ZTBBaseLoadingPageActivity<FeedbackPresenter> implements FeedbackView {
    private ActivityFeedbackBinding binding;
    /**
     * Its data list is the attached images; CompressTask, AlbumPermissionCallback and
     * PhotoPickCallback reach it through getAdapter.
     */
    private FeedBackAdapter adapter;


    @Override
    public void initView() {
        adapter = new FeedBackAdapter(this);
        // Three images per row.
        binding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvImages.setAdapter(adapter);
        binding.rvImages.setNestedScrollingEnabled(false);
        showContentPage();
    }

    @Override
    protected View getContentView() {
        binding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    protected String getPageTitle() {
        return "意见反馈";
    }

    @Override
    public void initContract() {
        mPresenter = new FeedbackPresenter(new FeedbackModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = binding.etContent.getText();
                int len = editable.length();
                // Caps input at 50 characters: pasting up to 53 with the cursor at 53 cuts the
                // text to its first 50 and moves the cursor to 50. setText fires this watcher
                // again, but the length is then 50, so it stops there.
                if (len > 50) {
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    String newStr = str.substring(0, 50);
                    binding.etContent.setText(newStr);
                    editable = binding.etContent.getText();
                    int newLen = editable.length();
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    Selection.setSelection(editable, selEndIndex);
                    showMessage("最多可输入50个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.adapter.getData().remove(position);
            this.adapter.notifyItemRemoved(position);
            this.adapter.notifyItemRangeChanged(position, this.adapter.getData().size() - position + 1);

        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // A position equal to the image count is the tile after the last image, so it starts
            // the add flow, asking for storage permission first.
            if (position == this.adapter.getData().size()) {
                PermissionRequester.request(Manifest.permission.READ_EXTERNAL_STORAGE, new AlbumPermissionCallback(this));
            } else {
                // The images are copied into an ArrayList, a Serializable type, so they can be
                // passed to the preview page along with the tapped position.
                ArrayList<LocalMedia> medias = new ArrayList<>();
                medias.addAll(this.adapter.getData());

                ARouter
                        .getInstance()
                        .build("/public/PreviewImageActivity")
                        .withSerializable("imageList", medias)
                        .withInt("position", position)
                        .navigation();
            }
        });
        ClickUtils.applySingleDebouncing(binding.btnSubmit, this::onSubmitClick);
    }

    static FeedBackAdapter getAdapter(FeedbackActivity activity) {
        return activity.adapter;
    }

    /**
     * Package-level entry so AlbumPermissionCallback can show the settings dialog on denial.
     */
    static void showPermissionDenied(Context context, String msg) {
        showPermissionDialog(context, msg);
    }

    /**
     * The positive button opens this app's system details page, where the user can grant the
     * permission; cancel only closes the dialog.
     */
    private static void showPermissionDialog(Context context, String message) {
        new ZTBAlertDialog.AlertBuilder(context)
                .setTitle("权限申请")
                .setMessage(message)
                .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    private void onSuccessDialogConfirm(DialogInterface dialogInterface, int which) {
        finish();
    }

    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        // Empty text is caught first; then the trimmed text must be at least 10 characters, so "
        // abc  " (3 after trimming) is rejected.
        if (TextUtils.isEmpty(binding.etContent.getText())) {
            showMessage("请填写问题描述或建议");
            return;
        }
        if (binding.etContent.getText().toString().trim().length() < 10) {
            showMessage("意见或建议不少于10个字");
            return;
        }
        showLoading();
        // With images, compression runs on ThreadUtils's fixed pool of 10 and the upload starts
        // from CompressTask; without images the feedback goes straight out with an empty id
        // string.
        if (adapter.getData().size() > 0) {

            ThreadUtils.executeByFixed(10, new CompressTask(this));
        } else {
            mPresenter.submitFeedback(binding.etContent.getText().toString().trim(), "");
        }
    }

    @Override
    public void uploadFeedbackImages(List<UploadFileResultBean> result) {
        // File ids are collected in upload order and joined with PhoneMaskUtils.join into the
        // single string that submitFeedback takes.
        List<String> fileIdList = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            fileIdList.add(result.get(i).getFileId());
        }
        mPresenter.submitFeedback(binding.etContent.getText().toString().trim(), PhoneMaskUtils.join(fileIdList));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same pool size, 10, as onSubmitClick, so compression tasks submitted from this
        // page are cancelled when it is destroyed.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        String type = eventMessage.getType();
        if ("delete".equals(type)) {
            int position = eventMessage.getData().getInt("position");
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getData().size() - position + 1);

        }
    }

    @Override
    public void showSubmitResult(CommonBean result) {
        // The dialog shows the server's message, and confirming calls onSuccessDialogConfirm,
        // which closes the page.
        new ZTBIconDialog
                .IconBuilder(this)
                .setIcon(R.mipmap.icon_review_success)
                .setTitle("提交成功")
                .setMessage(result.getMsg())
                .setShowIcon(false)
                .setPositiveButton("确定", this::onSuccessDialogConfirm)
                .show();
    }

}
