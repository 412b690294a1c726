/*
 * Lets the user make a personal seal from their own real name, previewed in red or blue. The
 * presenter loads seal types and this view lays them out in a grid, where the first type is picked
 * automatically and each pick shows the preview. Confirm asks the presenter whether a seal of that
 * type already exists. The "already exists" dialog leads to showMakeSealForm, which captures the
 * preview as a bitmap and uploads it under the selected type's dict key. selectedType is shared by
 * these steps, so it must be non-null before either dialog or upload runs.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.model.UserMakeSealModel;
import com.calreren.ztb.seal.mvp.presenter.UserMakeSealPresenter;

import java.util.List;

import app.util.ImageLoader;

import contract.MakeSealView;

import seal.binding.MakeUserSealBinding;

import util.ClickUtils;

/**
 * 生成人员印章
 */
@Route(path = "/seal/UserMakeSealActivity")
public class UserMakeSealActivity extends ZTBBaseLoadingPageActivity<UserMakeSealPresenter> implements MakeSealView {


    /**
     * Assigned only in getContentView, so every other method that touches the views depends on
     * that having run first.
     */
    MakeUserSealBinding binding;
    /**
     * 选中的印章类型
     */
    private DictionaryBean selectedType;

    @Override
    protected String getPageTitle() {
        return "制作印章";
    }

    @Override
    protected View getContentView() {
        binding = MakeUserSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        // The presenter gets a fresh model and this activity as its view; initData and the
        // listeners call mPresenter, so it must exist before them.
        mPresenter = new UserMakeSealPresenter(new UserMakeSealModel(), this);
    }

    @Override
    public void initData() {
        // Only starts the request; the grid is filled later in showSealTypes.
        mPresenter.loadSealTypes();
    }

    @Override
    public void initListener() {
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeat tap returns here, so one press cannot start two existence checks.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Only starts the check; the overwrite dialog in showSealMade and the upload in
                // showMakeSealForm both read selectedType, so a type must already be chosen.
                mPresenter.checkSealMade();

            }
        });
        // Red and blue are exclusive; the colour is pushed to the preview at once, so the bitmap
        // captured on upload always has the last colour tapped.
        binding.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(true);
                binding.blueButton.setSelected(false);
                binding.personalSealView.setColor(Color.RED);
            }
        });
        binding.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.redButton.setSelected(false);
                binding.blueButton.setSelected(true);
                binding.personalSealView.setColor(Color.BLUE);
            }
        });
    }

    @Override
    public void initView() {
        // Only the button state is set here; the preview colour changes only through the two
        // listeners.
        binding.redButton.setSelected(true);
    }

    /**
     * Marks the tapped cell, unmarks the previous one, stores the type and fills the preview with
     * the user's real name, whatever the type is.
     */
    private void selectType(View typeView, DictionaryBean typeBean) {
        typeView.setSelected(true);
        if (selectedType != null) {
            // Finds the old cell by the dict-key tag that showSealTypes put on each cell.
            binding.sealTypeGrid.findViewWithTag(selectedType.getDictKey()).setSelected(false);
        }
        selectedType = typeBean;
        //直接使用个人的实名作为印章文字
        binding.personalSealView.setSealText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
        // The preview stays hidden until some type has been picked.
        binding.personalSealView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSealMade() {
        // The message names the selected type; only the positive button continues to
        // showMakeSealForm, and cancel has no listener, so nothing is uploaded.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("印章已存在")
                .setMessage("存在生效中的" + selectedType.getDictValue() + "，是否删除原有印章并制作新的印章？")
                .setPositiveButton("作废并制作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showMakeSealForm();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showSealTypes(List<DictionaryBean> sealTypes) {
        // Clearing first keeps a repeated call from stacking duplicate cells.
        binding.sealTypeGrid.removeAllViews();
        for (int i = 0; i < sealTypes.size(); i++) {
            final DictionaryBean type = sealTypes.get(i);
            View typeView = View.inflate(mContext, R.layout.seal_item_type, null);
            binding.sealTypeGrid.addView(typeView);
            ((TextView) typeView.findViewById(R.id.tv_type_name)).setText(type.getDictValue());
            // This tag is the key selectType uses to find and unmark the cell later.
            typeView.setTag(type.getDictKey());
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by reference with the bean from this list, so tapping the current
                    // type does nothing.
                    if (selectedType == type) {
                        //不用重复点
                        return;
                    }
                    selectType(typeView, type);
                }
            });
            // Auto-selects the first type, so a non-empty list always leaves selectedType set; an
            // empty list leaves it null.
            if (i == 0) {
                selectType(typeView, type);
            }
        }
    }

    @Override
    public void showMakeSealForm() {
        // Captures the view as drawn at this moment, so the uploaded image carries the current
        // text and colour.
        Bitmap sealBitmap = ImageLoader.getInstance().captureView(binding.personalSealView);
        mPresenter.uploadBitmap(sealBitmap, selectedType.getDictKey());
    }

}
