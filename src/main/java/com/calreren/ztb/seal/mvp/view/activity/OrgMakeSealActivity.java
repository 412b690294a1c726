/*
 * Builds a new seal for an organization from a live preview. Seal types arrive through
 * showSealTypes as a grid, and the first item is selected automatically. Type "06" shows
 * userSealView with the legal representative's name; every other type shows sealView, whose size,
 * stretch, color and number text the controls adjust. Confirm calls checkSealMade, and the
 * positive button of the existing-seal dialog leads to submitSeal, which captures the visible
 * preview and passes it to uploadSealBitmap. orgInfo must be injected before initData, initView or
 * any selection runs, since each of them dereferences it.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.bean.SealTypeBean;
import com.calreren.ztb.seal.mvp.model.OrgMakeSealModel;
import com.calreren.ztb.seal.mvp.presenter.OrgMakeSealPresenter;
import com.calreren.ztb.utils.PhoneMaskUtils;

import util.ClickUtils;
import app.util.ImageLoader;
import seal.binding.MakeOrgSealBinding;
import sealcontract.OrgMakeSealView;

import java.util.List;

@Route(path = "/seal/OrgMakeSealActivity")
public class OrgMakeSealActivity extends ZTBBaseLoadingPageActivity<OrgMakeSealPresenter> implements OrgMakeSealView {

    /**
     * Inflated in getContentView; every listener and every view setup below goes through it.
     */
    MakeOrgSealBinding binding;

    /**
     * Filled from the "orgInfo" Intent extra by the ARouter injector. Its org id, group id, name
     * and legal name drive loading, the preview text and the upload.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Null until a grid item is selected. Confirm returns early while it is null, but showSealMade
     * and submitSeal read it without a check.
     */
    private SealTypeBean selectedSealType;

    @Override
    protected String getPageTitle() {
        return "制作印章";
    }

    @Override
    protected View getContentView() {
        binding = MakeOrgSealBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgMakeSealPresenter(new OrgMakeSealModel(),this);
    }

    @Override
    public void initData() {
        mPresenter.loadSealTypes(orgInfo.getOrgId());
    }
    @Override
    public void initListener() {
        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress to a text size, cutting off the fraction: 0 gives 11, 5 gives 13
                // (13.5 truncated), 6 gives 14 and 10 gives 16.
                binding.sealView.setFirstTextSize((int) (progress / 2f + 11));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.widthSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Maps progress linearly to a horizontal stretch factor: 0 gives 0.25, 10 gives
                // 0.75 and 15 gives 1.0.
                binding.sealView.setFirstStretchingSize(progress * 0.05f + 0.25f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.redButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both previews are recolored, so the chosen color still holds after switching
                // between type "06" and another type.
                KeyboardUtils.hideSoftInput(OrgMakeSealActivity.this);
                binding.redButton.setSelected(true);
                binding.blueButton.setSelected(false);
                binding.sealView.setColor(Color.RED);
                binding.userSealView.setColor(Color.RED);
            }
        });
        binding.blueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(OrgMakeSealActivity.this);
                binding.redButton.setSelected(false);
                binding.blueButton.setSelected(true);
                binding.sealView.setColor(Color.BLUE);
                binding.userSealView.setColor(Color.BLUE);
            }
        });
        binding.numberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field's current text rather than s and trims it, so leading or
                // trailing spaces never reach the seal's second line.
                binding.sealView.setTextSecond(binding.numberEditText.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                // Does nothing until a seal type has been selected.
                if (selectedSealType == null) {
                    return;
                }
                // This only checks whether a seal of this type already exists; the upload itself
                // is done by submitSeal.
                mPresenter.checkSealMade(orgInfo.getOrgId(),selectedSealType.getSealType());
            }
        });
    }

    @Override
    public void initView() {
        // narrow the first line for long organization names
        if (orgInfo.getOrgName().length() > 13) {
            // Lowers the width progress in proportion to the characters beyond 13. A 20-character
            // name gives 10 - 70/20 = 6.5, truncated to 6, which is a stretch of 6*0.05+0.25 =
            // 0.55. A 14-character name gives 9, a stretch of 0.7.
            binding.widthSeekBar.setProgress((int) (10 - ((orgInfo.getOrgName().length() - 13) * 10f) / orgInfo.getOrgName().length()));
            // Applies the width listener's formula directly, so the preview uses the reduced
            // stretch.
            binding.sealView.setFirstStretchingSize(binding.widthSeekBar.getProgress() * 0.05f + 0.25f);
        }
        // 14 is the size the size listener produces for progress 6.
        binding.sealView.setFirstTextSize(14);
        binding.sealView.setTextFirst(orgInfo.getOrgName());
        binding.sealView.setSecondTextSize(10);
        binding.sealView.setSecondTextMarginMultiple(1.14f);
        binding.sealView.setStarWidthMultiple(1.2f);
        binding.sealView.setThreeTextSize(16);
        binding.sealView.setFirstTextMarginMultiple(0.84f);
        binding.redButton.setSelected(true);
    }

    /**
     * Selects a type and switches the preview. For type "06", the legal representative's name must
     * pass PhoneMaskUtils.isValidName and be 2 to 4 characters long. A 5-character name shows the
     * message and returns before anything changes, so the previous selection and preview stay as
     * they were.
     */
    private void selectSealType(View view, SealTypeBean sealType) {
        if ("06".equals(sealType.getSealType())) {
           String userName = orgInfo.getLegalRealName();
            if (!PhoneMaskUtils.isValidName(userName) || userName.length() < 2 || userName.length() > 4) {
                //法人代表信息不合规
                showMessage("法定代表人姓名不符合制作要求，请选择其他方式");
                return;
            }
        }
        view.setSelected(true);
        if (selectedSealType != null) {
            // Finds the previously selected item by its type-code tag, which showSealTypes sets,
            // and clears its highlight.
            binding.sealTypeGrid.findViewWithTag(selectedSealType.getSealType()).setSelected(false);
        }
        selectedSealType = sealType;
        // Type "06" shows the name seal and hides the configurable preview and its info layout.
        // Other types set their full name as the seal's third text and show the configurable
        // preview.
        if ("06".equals(sealType.getSealType())) {
            //法人章
            binding.userSealView.setVisibility(View.VISIBLE);
            binding.userSealView.setSealText(orgInfo.getLegalRealName());
            binding.sealView.setVisibility(View.GONE);
            binding.sealInfoLayout.setVisibility(View.GONE);
        } else {
            binding.sealView.setTextThree(sealType.getSealFullName());
            binding.sealView.setVisibility(View.VISIBLE);
            binding.userSealView.setVisibility(View.GONE);
            binding.sealInfoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSealMade() {
                // The positive button goes straight to submitSeal; the negative button has no
                // listener attached.
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("印章已存在")
                        .setMessage("企业存在生效中的"+selectedSealType.getSealName()+"，是否删除原有印章并制作新的印章？\n删除印章不影响已有授权用户正常使用，如需使用最新印章，请通知企业成员重新申请授权！")
                        .setPositiveButton("作废并制作", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                submitSeal();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
    }

    @Override
    public void showSealTypes(final List<SealTypeBean> sealTypes) {
        // Cleared first, so a repeated call replaces the items instead of adding to them.
        binding.sealTypeGrid.removeAllViews();
        for (int i = 0; i < sealTypes.size(); i++) {
            final SealTypeBean sealType = sealTypes.get(i);
            final View item = View.inflate(mContext, R.layout.seal_item_type, null);
            binding.sealTypeGrid.addView(item);
            ((TextView)item.findViewById(R.id.tv_type_name)).setText(sealType.getSealName());
            // The type code becomes the tag that selectSealType later uses to find this item and
            // remove its highlight.
            item.setTag(sealType.getSealType());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideSoftInput(OrgMakeSealActivity.this);
                    // Compares by reference with the captured bean, so tapping the selected item
                    // again does nothing.
                    if (selectedSealType == sealType) {
                        return;
                    }
                    selectSealType(item, sealType);
                }
            });

            // The first item is selected automatically. If it is "06" and the legal name fails
            // validation, nothing is selected and confirm does nothing.
            if (i == 0) {
                selectSealType(item,sealType);
            }
        }
    }

    @Override
    public void submitSeal() {
        // Captures whichever preview selectSealType made visible. sealName stays null for type
        // "06"; for other types it is the trimmed number text.
        Bitmap sealBitmap = null;
        String sealName = null;
        if ("06".equals(selectedSealType.getSealType())) {//法定代表人章
            sealBitmap = ImageLoader.getInstance().captureView(binding.userSealView);
        } else {
            sealBitmap = ImageLoader.getInstance().captureView(binding.sealView);
            sealName = binding.numberEditText.getText().toString().trim();
        }
        // The bitmap, org id, type code, optional number text and group id go to the presenter for
        // upload.
        mPresenter.uploadSealBitmap(sealBitmap,orgInfo.getOrgId(),selectedSealType.getSealType(),sealName,orgInfo.getGroupId());
    }

    @Override
    public void showApplyStatus(ApplyStatusBean applyStatusBean, String orderNo) {
        // An audit status of "-1" or "01" opens the authorization update screen. Any other status,
        // including null, opens the review screen. In both cases orderNo is passed as "fromType".
        if ("-1".equals(applyStatusBean.getAuditStatus()) ||
                "01".equals(applyStatusBean.getAuditStatus())) {
            ARouter.getInstance().build("/org/OrgUpdateAuthActivity").withSerializable("orgInfo", orgInfo)
                    .withString("fromType", orderNo)
                    .navigation();
        } else {
            ARouter.getInstance().build("/org/OrgUpdateAuthReviewActivity").withSerializable("orgInfo", orgInfo)
                    .withString("fromType", orderNo)
                    .navigation();
        }
    }
}
