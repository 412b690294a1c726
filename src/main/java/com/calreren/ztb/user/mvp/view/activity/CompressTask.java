/*
 * Compresses each image attached in FeedbackActivity on a background thread, then hands the
 * compressed files to the presenter for upload; the upload result later comes back through
 * FeedbackActivity.uploadFeedbackImages.
 */
package com.calreren.ztb.user.mvp.view.activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class CompressTask extends ThreadUtils.SimpleTask<List<LocalMedia>> {
    final FeedbackActivity feedbackActivity;

    CompressTask(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public List<LocalMedia> doInBackground() throws Throwable {
        List<LocalMedia> resultList = new ArrayList<>();
        for (int i = 0; i < FeedbackActivity.getAdapter(feedbackActivity).getData().size(); i++) {
            // Only the compress path is set on the new LocalMedia, so the upload step works from
            // the compressed file rather than the picked original, one entry per attached image in
            // the same order.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setCompressPath(feedbackActivity.compress(FeedbackActivity.getAdapter(feedbackActivity).getData().get(i).getRealPath()));
            resultList.add(localMedia);
        }
        return resultList;
    }

    @Override
    public void onSuccess(List<LocalMedia> result) {
        feedbackActivity.mPresenter.uploadFeedbackImages(result);
    }
}
