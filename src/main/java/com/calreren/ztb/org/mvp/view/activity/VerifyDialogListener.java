package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;

/**
 * Forwards the positive-button press of the payment-verification prompt to
 * OrgVerifyPaymentActivity.submitVerify, ignoring the dialog and which values.
 */
class VerifyDialogListener implements DialogInterface.OnClickListener {

    final OrgVerifyPaymentActivity activity;

    VerifyDialogListener(OrgVerifyPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitVerify();
    }
}
