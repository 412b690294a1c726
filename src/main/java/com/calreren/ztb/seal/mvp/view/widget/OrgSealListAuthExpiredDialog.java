/*
 * Bottom sheet that lists which organization authorizations have expired and lets the user pick
 * one to renew. initDialog shows each section only when the org info flags and the expiry detail
 * both call for it. Each renew button reports a result code to the listener and then closes the
 * sheet. The listener is optional and can be set any time before a button is tapped.
 */
package com.calreren.ztb.seal.mvp.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import seal.binding.AuthExpiredDialogBinding;

import app.common.ResultCodes;

public class OrgSealListAuthExpiredDialog extends BaseBottomDialog {
    AuthExpiredDialogBinding binding;

    private OrgInfoBean orgInfo;
    private OrgAuthTimeDetail authDetail;
    /**
     * May stay null; the buttons then only dismiss.
     */
    private OnAuthOptionListener listener;

    public interface OnAuthOptionListener {
        public void onOptionSelected(String option);
    }

    public void setListener(OnAuthOptionListener listener) {
        this.listener = listener;
    }

    /**
     * Both beans are read in initDialog and must be non-null by then.
     */
    public OrgSealListAuthExpiredDialog(@NonNull Context context, OrgInfoBean orgInfo, OrgAuthTimeDetail authDetail) {
        super(context);

        this.orgInfo = orgInfo;
        this.authDetail = authDetail;
    }

    @Override
    protected View getDialogView() {
        binding = AuthExpiredDialogBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected void initDialog() {
        // Sections are only ever switched to visible here, never hidden, so their starting state
        // comes from the layout.
        if ("01".equals(orgInfo.getIsOrgManager()) && authDetail.getMainManagerIsExpired()) {
            binding.mainLayout.setVisibility(View.VISIBLE);
        }
        if ("01".equals(orgInfo.getIsOrgManager()) && authDetail.getLegalSealIsExpired()) {
            binding.legalLayout.setVisibility(View.VISIBLE);
        }
        // The group section appears only for a group manager whose org-manager flag is not "01",
        // so an org manager sees the main and legal sections instead.
        if ("01".equals(orgInfo.getIsGroupManager()) && authDetail.getManagerIsExpired() && !"01".equals(orgInfo.getIsOrgManager())) {
            binding.groupLayout.setVisibility(View.VISIBLE);
        }

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.updateMainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // The main button sends CODE_01, legal sends CODE_02 and group sends CODE_00;
                    // the listener tells the options apart only by these codes.
                    listener.onOptionSelected(ResultCodes.CODE_01);
                }
                dismiss();
            }
        });
        binding.updateLegalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onOptionSelected(ResultCodes.CODE_02);
                }
                dismiss();
            }
        });
        binding.updateGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onOptionSelected(ResultCodes.CODE_00);
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getDialogRatio() {
        return 100;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
