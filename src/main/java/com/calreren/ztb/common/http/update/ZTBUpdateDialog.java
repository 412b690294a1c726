/*
 * Builds the update prompt for the XUpdate library, either as a plain dialog or, through
 * createView, as the content of another host. The view ties one download at a time to the update
 * button. The button is disabled while downloading, progress fills the bar, and an error
 * re-enables the button for a retry. A forced update keeps the finished file, so the button then
 * reinstalls it.
 */
package com.calreren.ztb.common.http.update;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calreren.ztb.common.R;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

import utils.SpUtils;

/**
 * 版本更新弹窗: the new version and what it brings, "update now" downloads it with progress, and
 * "later" (not offered for a forced update) remembers the version so an ignorable check skips it;
 * a forced update's prompt stays after the hand-off to the installer and offers the install again.
 */
public class ZTBUpdateDialog extends Dialog {

    private UpdateEntity updateEntity;
    private IUpdateProxy updateProxy;

    private ZTBUpdateDialog(Context context) {
        super(context);
    }

    /**
     * Builds the dialog on the proxy's context and fills it with the shared view, passing dismiss
     * as the close action.
     */
    public static ZTBUpdateDialog newInstance(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        ZTBUpdateDialog dialog = new ZTBUpdateDialog(updateProxy.getContext());
        dialog.updateEntity = updateEntity;
        dialog.updateProxy = updateProxy;
        dialog.setContentView(createView(LayoutInflater.from(dialog.getContext()), null, updateEntity, updateProxy, dialog::dismiss));
        // A forced update cannot be dismissed with back or an outside tap, and its later button is
        // hidden as well.
        dialog.setCancelable(!updateEntity.isForce());
        // Width is the screen width times the prompt's ratio, truncated to whole pixels: 1080 px
        // at 0.8 gives 864 px; the height wraps the content.
        dialog.getWindow().setLayout((int) (dialog.getContext().getResources().getDisplayMetrics().widthPixels * promptEntity.getWidthRatio()),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * The prompt's content, shared with ZTBUpdateDialogFragment; close dismisses the host.
     */
    static View createView(LayoutInflater inflater, ViewGroup parent, UpdateEntity updateEntity, IUpdateProxy updateProxy, Runnable close) {
        View view = inflater.inflate(R.layout.common_dialog_update, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("发现新版本 V" + updateEntity.getVersionName());
        ((TextView) view.findViewById(R.id.tv_content)).setText(updateEntity.getUpdateContent());
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        TextView update = view.findViewById(R.id.btn_update);
        View later = view.findViewById(R.id.btn_close);
        // Hidden for forced updates, so the only way forward is to update.
        later.setVisibility(updateEntity.isForce() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> {
            // Stores this version name as skipped before closing.
            SpUtils.putString(updateProxy.getContext(), "sp_ignorable_version", updateEntity.getVersionName());
            close.run();
        });
        // A one-element array lets the lambdas store the downloaded file in a captured local; only
        // forced updates ever fill it.
        File[] downloaded = new File[1];
        update.setOnClickListener(v -> {
            // Once a forced download has finished, a further tap opens the installer on the saved
            // file instead of downloading again.
            if (downloaded[0] != null) {
                _XUpdate.startInstallApk(updateProxy.getContext(), downloaded[0]);
                return;
            }
            // Disabled during the download so repeated taps cannot start a second one.
            update.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            updateProxy.startDownload(updateEntity, new OnFileDownloadListener() {
                @Override
                public void onStart() {
                    update.setText("正在下载...");
                }

                @Override
                public void onProgress(float progress, long total) {
                    // Treats progress as a fraction against the bar's default maximum of 100:
                    // 0.456 becomes 46.
                    progressBar.setProgress(Math.round(progress * 100));
                }

                @Override
                public boolean onCompleted(File file) {
                    // A forced update keeps the prompt open and turns the button into an install
                    // button; an ignorable update just closes.
                    if (updateEntity.isForce()) {
                        downloaded[0] = file;
                        update.setEnabled(true);
                        update.setText("立即安装");
                    } else {
                        close.run();
                    }
                    return true;
                }

                @Override
                public void onError(Throwable throwable) {
                    // Re-enabled so the user can tap again, which starts a new download because no
                    // file was saved.
                    update.setEnabled(true);
                    update.setText("重新下载");
                }
            });
        });
        return view;
    }
}
