/*
 * Shows a full-screen landscape signature pad where the user draws a personal signature in black
 * or blue. Save rejects an empty pad, then asks the presenter to check for an existing seal.
 * showSealMade and submitSignature are view-contract methods, so the presenter can call either
 * after that check. Confirming the replace dialog also leads to submitSignature, which hands the
 * pad's transparent bitmap to the presenter's upload. getContentView must run before initListener
 * and initView, because it creates the binding both of them use.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.model.UserSignModel;
import com.calreren.ztb.seal.mvp.presenter.UserSignPresenter;

import tools.ToastUtils2;

import me.jessyan.autosize.internal.CancelAdapt;

import util.ClickUtils;

import seal.binding.UserSignBinding;

import contract.UserSignView;

@Route(path = "/seal/UserSignActivity")
public class UserSignActivity extends ZTBBaseActivity<UserSignPresenter> implements UserSignView, CancelAdapt {

    /**
     * The generated UserSignActivity$$ARouter$$Autowired injector writes this field from the
     * launching intent's "pageType" extra.
     */
    @Autowired
    int pageType;
    UserSignBinding binding;

    @Override
    protected View getContentView() {
        binding = UserSignBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    public void initContract() {
        mPresenter = new UserSignPresenter(new UserSignModel(), this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The activity is the listener for all four buttons, and onClick tells them apart by view
        // id.
        binding.clearButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.blueButton.setOnClickListener(this);
        binding.blackButton.setOnClickListener(this);

        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onClear() {
                // The hint reappears whenever the pad is wiped, by the clear button or by a pen
                // colour change.
                binding.hintText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSigned() {
                // The hint hides once a stroke completes.
                binding.hintText.setVisibility(View.GONE);
            }

            @Override
            public void onStartSigning() {

            }
        });
    }

    @Override
    public void initView() {
        // The window flag and the system UI flag together hide the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        //控制签名的笔画宽度
        binding.signaturePad.setMaxWidth(5f);
        // Equal minimum and maximum widths fix the stroke at 5, so SignaturePad no longer varies
        // line thickness with drawing speed.
        binding.signaturePad.setMinWidth(5f);
        // post defers this until after layout, when the measured height is known; run directly,
        // the height could still be 0 and give a width of 0.
        binding.signaturePad.post(new Runnable() {
            @Override
            public void run() {
                //按300:120的宽高比设置签字板宽度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.signaturePad.getLayoutParams();
                int height = binding.signaturePad.getMeasuredHeight();
                // Width follows height at 300:120; for example, a measured height of 240 gives a
                // width of 300 × 240 / 120 = 600.
                layoutParams.width = (int) (300f * height / 120f);
                binding.signaturePad.setLayoutParams(layoutParams);
            }
        });
        // Black starts selected, so a first tap on black hits the isSelected guard in onClick and
        // does not clear the pad.
        binding.blackButton.setSelected(true);
    }


    /**
     * 是否继续做新的印章
     */
    @Override
    public void showSealMade() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("印章已存在")
                .setMessage("存在生效中的个人签名，是否删除原有印章并制作新的印章？")
                .setDialogRatio(40)
                .setPositiveButton("作废并制作", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming reuses the normal upload path; the null negative listener
                        // only dismisses the dialog.
                        submitSignature();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 上传签名图片
     */
    @Override
    public void submitSignature() {
        // The transparent variant gives a bitmap containing only the strokes, with no background
        // fill.
        mPresenter.uploadBitmap(binding.signaturePad.getTransparentSignatureBitmap());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btn_clear) {
            binding.signaturePad.clear();

        } else if (id == R.id.btn_save) {
            // Repeated quick taps on save are dropped, so the seal check is not started twice.
            if (ClickUtils.isFastClick()) return;

            // An untouched or cleared pad stops here with a toast, and no presenter call is made.
            if (binding.signaturePad.isEmpty()) {
                ToastUtils2.show(this, "请设置您的签名信息");
                return;
            }
            //判断是否已存在印章
            mPresenter.checkSignMade();

        } else if (id == R.id.btn_black) {
            // Tapping the colour already in use returns early so the current signature is not
            // wiped.
            if (v.isSelected()) {
                return;
            }
            v.setSelected(true);
            // Changing colour clears the pad, so one signature never mixes two pen colours.
            binding.signaturePad.clear();
            binding.signaturePad.setPenColor(Color.BLACK);
            // Deselecting the other button keeps exactly one colour button selected.
            binding.blueButton.setSelected(false);

        } else if (id == R.id.btn_blue) {
            if (v.isSelected()) {
                return;
            }
            v.setSelected(true);
            binding.signaturePad.clear();
            binding.signaturePad.setPenColor(Color.BLUE);
            binding.blackButton.setSelected(false);
        }
    }


    @Override
    public int getScreenOrientation() {
        // The landscape orientation gives the wide 300:120 pad room on screen.
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
