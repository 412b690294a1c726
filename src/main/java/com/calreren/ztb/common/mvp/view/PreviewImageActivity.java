/*
 * Shows a full-screen pager over a list of images, starting at a given position and keeping
 * position in step with the visible page. The header button has one of two roles, chosen by isUrl.
 * For remote images it opens a bottom dialog whose save action passes the current image's path to
 * the presenter. For local images it asks to delete and, if confirmed, posts a "delete" event with
 * position and tag, then closes. hideDelete turns off the delete role.
 */
package com.calreren.ztb.common.mvp.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.mvp.presenter.PreviewImagePresenter;
import com.calreren.ztb.common.widget.dialog.ImageBottomDialog;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import java.util.ArrayList;

import app.dialog.binding.CommonActivityPreviewImageBinding;
import adapter.ImagePagerAdapter;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import commonview.AboutUsView;

@Route(path = "/public/PreviewImageActivity")
public class PreviewImageActivity extends ZTBBaseActivity<PreviewImagePresenter> implements AboutUsView {

    private CommonActivityPreviewImageBinding binding;

    @Autowired
    ArrayList<LocalMedia> imageList;

    /**
     * This zero-based index of the shown image is updated on each page change, so delete and save
     * act on the visible image.
     */
    @Autowired
    int position;

    /**
     * true marks the images as remote, which enables the more/save dialog instead of delete.
     */
    @Autowired
    boolean isUrl;

    /**
     * Read only when isUrl is false; true leaves the button without the delete icon and makes its
     * click do nothing.
     */
    @Autowired
    boolean hideDelete;

    /**
     * Returned unchanged in the delete event's bundle.
     */
    @Autowired
    String tag;

    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewImageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new PreviewImagePresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        //沉浸式状态栏
        BarUtils.setStatusBarLightMode(this, false);
        // The header is padded down by the status bar height because the screen draws full screen
        // under the status bar.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        binding.llHeader.setPadding(0, statusBarHeight, 0, 0);

        ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), imageList);
        binding.viewpager.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewpager.setCurrentItem(position, false);
        // The counter is set only when there is more than one image; for example, position 2 of 5
        // shows "3/5".
        if (imageList.size() > 1) {
            binding.tvCount.setText(String.valueOf((position + 1)) + "/" + imageList.size());
        }
        if (!isUrl) {
            if (!hideDelete) {
                binding.ivMore.setImageResource(R.mipmap.icon_delete_white);
            }
        } else {
            binding.ivMore.setImageResource(R.mipmap.icon_more_white);
            // Remote images can also open the more dialog from the pager adapter's own callback,
            // not only from the header button.
            adapter.setOnMoreClickListener(() -> showMoreDialog());
        }
    }

    @Override
    public void initListener() {
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                // Overwrites the launch position so that later delete and save calls use the
                // current page.
                position = pos;
                binding.tvCount.setText(String.valueOf((position + 1)) + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ClickUtils.applySingleDebouncing(new View[]{binding.ivBack, binding.ivMore}, view -> onImageBarClick(view));
    }

    private void onImageBarClick(View view) {
        if (view.getId() == R.id.ivBack) {
            finish();
        } else {
            // This mirrors initView: with isUrl false and hideDelete true, tapping the button does
            // nothing.
            if (!isUrl) {
                if (!hideDelete) {
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle("确定删除？")
                            .setPositiveButton("确定", (dialog, which) -> onDeleteConfirmed(dialog, which))
                            .setNegativeButton("取消", (dialog, which) -> onDeleteCancelled(dialog, which))
                            .create()
                            .show();
                }
            } else {
                showMoreDialog();
            }
        }
    }

    private void onDeleteConfirmed(DialogInterface dialogInterface, int which) {
        Bundle bundle = new Bundle();
        // The receiver gets the zero-based index of the page shown when delete was confirmed. This
        // screen closes without removing the image from its own list.
        bundle.putInt("position", position);
        bundle.putString("tag", tag);
        EventBus.getDefault().post(new EventMessage("delete", bundle));

        finish();
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void showMoreDialog() {
        new ImageBottomDialog(this) {
            @Override
            public void onSave() {
                super.onSave();
                // super.onSave runs first, and then the path of the image at the current position
                // goes to the presenter to be saved.
                mPresenter.savePreviewImage(imageList.get(position).getAvailablePath());
            }
        }.show();
    }
}
