/*
 * Positive-button handler of PayPlatformSelectActivity's confirmation dialog. It stores the item
 * at the captured position as the activity's selectedPlatform, re-marks every row so that only
 * rows with that platform code stay selected, and refreshes the list. It then posts the bean on
 * EventBus as "select_platform" under the key "platform" and finishes the activity.
 */
package com.calreren.ztb.platform.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

class SelectConfirmListener implements DialogInterface.OnClickListener {
    final PayPlatformSelectActivity activity;
    /**
     * Captured when the dialog is built, so the adapter must still hold that index when the button
     * is pressed.
     */
    final int position;

    SelectConfirmListener(PayPlatformSelectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedPlatform = PayPlatformSelectActivity.getAdapter(activity).getItem(position);
        for (PlatformInfoBean datum : PayPlatformSelectActivity.getAdapter(activity).getData()) {
            if (datum.getPlatformCode().equals(activity.selectedPlatform.getPlatformCode())) {
                datum.setSelected(true);
            } else {
                datum.setSelected(false);
            }
        }
        PayPlatformSelectActivity.getAdapter(activity).notifyDataSetChanged();
        Bundle data = new Bundle();
        data.putSerializable("platform", activity.selectedPlatform);
        EventBus.getDefault().post(new EventMessage("select_platform", data));
        activity.finish();
    }
}
