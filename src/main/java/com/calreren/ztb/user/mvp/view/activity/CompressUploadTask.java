/*
 * Compresses the front and back photo paths of UploadCredentialsActivity on a ThreadUtils pool
 * thread, then passes them to uploadIdCardImages with front at index 0 and back at index 1. On
 * failure it hides the loading view and shows a retry message.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

class CompressUploadTask extends ThreadUtils.SimpleTask<List<String>> {

    final UploadCredentialsActivity owner;

    CompressUploadTask(UploadCredentialsActivity activity) {
        this.owner = activity;
    }

    @Override
    public List<String> doInBackground() throws Throwable {
        List<String> list = new ArrayList<>();
        String face = owner.compress(owner.getFacePath());
        String back = owner.compress(owner.getBackPath());
        list.add(face);
        list.add(back);
        return list;
    }

    @Override
    public void onSuccess(List<String> result) {
        owner.mPresenter.uploadIdCardImages(result.get(0), result.get(1));
    }

    @Override
    public void onFail(Throwable t) {
        super.onFail(t);
        owner.hideLoading();
        owner.showMessage("文件处理失败，请重试");
    }
}
