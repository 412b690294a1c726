/*
 * Scanner variant that posts the decoded text on the default EventBus instead of calling the
 * presenter. It sends a scan_result message with the text under "result", then closes.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

@Route(path = "/scan/ScanOnlyResultActivity")
public class ScanOnlyResultActivity extends ScanActivity {

    @Override
    protected void onScanResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("result", result);
        EventBus.getDefault().post(new EventMessage("scan_result", bundle));
        finish();
    }
}
