/*
 * Handles the positive button of the account-cancellation warning dialog by showing the activity's
 * loading state and asking its presenter to send the cancellation SMS.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {
    final CancelAccountActivity activity;

    CancelConfirmListener(CancelAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showLoading();
        activity.mPresenter.sendCancelAccountSms();
    }
}
