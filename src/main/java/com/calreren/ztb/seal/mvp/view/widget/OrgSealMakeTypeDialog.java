/*
 * Bottom sheet offering three ways to add an organization seal: make, scan or upload. Each choice
 * dismisses the sheet and routes to its activity, passing the same orgInfo bean under the key
 * "orgInfo". Scan and upload first show a confirmation alert asking the user to confirm the seal
 * belongs to this organization, and only the alert's positive button starts navigation. initWindow
 * replaces the base window setup to pin the sheet to the bottom at the computed width.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import router.RouteNavigator;

import seal.binding.OrgMakeTypeBinding;

public class OrgSealMakeTypeDialog extends BaseBottomDialog {
    OrgMakeTypeBinding binding;

    private OrgInfoBean orgInfo;

    public OrgSealMakeTypeDialog(@NonNull Context context, OrgInfoBean orgInfo) {
        super(context);
        // Passed unchanged to whichever seal screen the user picks.
        this.orgInfo = orgInfo;
    }

    @Override
    protected View getDialogView() {
        binding = OrgMakeTypeBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.makeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Make goes straight to its screen with no confirmation step.
                dismiss();
                RouteNavigator.getInstance().build("/seal/OrgMakeSealActivity")
                        .withSerializable("orgInfo", orgInfo)
                        .navigation();
            }
        });
        binding.scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The alert is built from getContext() after this sheet is dismissed; closing the
                // alert without tapping the positive button leaves the user where they were, with
                // no navigation.
                new ZTBAlertDialog.AlertBuilder(getContext())
                        .setTitle("请扫描本企业印章")
                        .setMessage("请确认扫描本企业印章，否则后果由行为人和当前企业自行承担责任")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RouteNavigator.getInstance().build("/seal/OrgScanSealActivity")
                                        .withSerializable("orgInfo", orgInfo)
                                        .navigation();
                            }
                        })
                        .show();
            }
        });
        binding.uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                new ZTBAlertDialog.AlertBuilder(getContext())
                        .setTitle("请上传本企业印章")
                        .setMessage("请确认上传本企业印章，否则后果由行为人和当前企业自行承担责任")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Same flow as scan, differing only in alert text and route path.
                                RouteNavigator.getInstance().build("/seal/OrgUploadSealActivity")
                                        .withSerializable("orgInfo", orgInfo)
                                        .navigation();
                            }
                        })
                        .show();
            }
        });
    }

    @Override
    protected void initWindow(int width, int height) {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // MATCH_PARENT is overwritten by the computed width in the attributes below, while the
        // height stays WRAP_CONTENT so the sheet fits its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.widget_dialog_bottom);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = getWindowWidth(getContext());
        window.setAttributes(wlp);
        // Back press and touches outside the sheet both close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }
}
