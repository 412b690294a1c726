/*
 * Compresses the recovery photos of UploadRetrieveFileActivity on a ThreadUtils pool thread and
 * hands the results to its presenter. doInBackground returns three entries in the fixed order
 * front, back, hand-held. onSuccess reads them by those positions, so the two must change
 * together.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

class CompressRetrieveTask extends ThreadUtils.SimpleTask<List<String>> {

    final UploadRetrieveFileActivity owner;

    CompressRetrieveTask(UploadRetrieveFileActivity activity) {
        this.owner = activity;
    }

    @Override
    public List<String> doInBackground() throws Throwable {
        List<String> list = new ArrayList<>();
        String face = owner.compress(owner.getFacePath());
        // Stays an empty string unless identityType is "00", so the list always has three entries.
        String back = "";
        if("00".equals(owner.identityType)) {
            back = owner.compress(owner.getBackPath());
        }
        String hold = owner.compress(owner.getHoldPath());

        list.add(face);
        list.add(back);
        list.add(hold);
        return list;
    }

    @Override
    public void onSuccess(List<String> result) {
        owner.mPresenter.uploadRetrieveImages(result.get(0), result.get(1), result.get(2));
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        owner.hideLoading();
        owner.showMessage("文件处理失败，请重试");
    }
}
