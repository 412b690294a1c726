/*
 * Decides whether and how to show the update prompt: through a tagged DialogFragment when a
 * FragmentManager was supplied, otherwise through a plain dialog. Before showing, it suppresses
 * the prompt when the version matches the one stored under "sp_ignorable_version", the prompter is
 * ignorable and the update is not forced. It keeps the fragment or dialog it created and reuses it
 * on later calls.
 */
package com.calreren.ztb.common.http.update;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import utils.SpUtils;

/**
 * description：自定义版本更新提示器
 */

public class ZTBUpdatePrompter implements IUpdatePrompter {

    /**
     * Null when built with the two-argument constructor, which sends showPrompt down the plain
     * dialog branch.
     */
    private FragmentManager mFragmentManager;

    private boolean mIsIgnorable;
    private boolean mIsForce;

    private ZTBUpdateDialog dialog;
    private ZTBUpdateDialogFragment fragmentDialog;

    public ZTBUpdatePrompter(boolean isIgnorable, boolean isForce) {
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    public ZTBUpdatePrompter(FragmentManager manager, boolean isIgnorable, boolean isForce) {
        mFragmentManager = manager;
        mIsIgnorable = isIgnorable;
        mIsForce = isForce;
    }

    /**
     * Only the plain dialog is checked; the fragment dialog's visibility is not reported here.
     */
    public boolean isPromptShowing() {
        if (dialog != null && dialog.isShowing()) {
            return true;
        }
        return false;
    }

    @Override
    public void showPrompt(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {

        // A forced prompter overrides the server's flag, which also bypasses the ignore-version
        // check below.
        if (mIsForce) {
            updateEntity.setForce(true);
        }

        if (mFragmentManager != null) {
            try {
                // Flushes pending transactions so findFragmentByTag can see a dialog fragment that
                // was just committed.
                mFragmentManager.executePendingTransactions();

                // Example: the stored value is "2.0.1", the entity version is "2.0.1", the
                // prompter is ignorable and the update is not forced. Any fragment already shown
                // is dismissed and nothing new appears.
                if (SpUtils.getString(updateProxy.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName())
                        && mIsIgnorable
                        && !updateEntity.isForce()) {
                    if (mFragmentManager.findFragmentByTag("update_dialog") != null) {
                        ZTBUpdateDialogFragment fragment = (ZTBUpdateDialogFragment) mFragmentManager.findFragmentByTag("update_dialog");
                        if (fragment != null) {
                            fragment.dismiss();
                        }
                    }

                    return;
                }

                // Adopts a fragment already registered under the tag, so it is updated rather than
                // duplicated.
                if (mFragmentManager.findFragmentByTag("update_dialog") != null) {
                    ZTBUpdateDialogFragment fragment = (ZTBUpdateDialogFragment) mFragmentManager.findFragmentByTag("update_dialog");
                    if (fragment != null) {
                        fragmentDialog = fragment;
                    }
                }


                if (fragmentDialog == null) {
                    fragmentDialog = ZTBUpdateDialogFragment.newInstance(updateEntity, updateProxy, promptEntity);
                }

                // A reused fragment receives the latest proxy and entity even when it is not shown
                // again.
                fragmentDialog.setIUpdateProxy(updateProxy);
                fragmentDialog.setUpdateEntity(updateEntity);

                // If the fragment is already showing or added, returning here prevents a second
                // show.
                if (fragmentDialog.getDialog() != null && (fragmentDialog.getDialog().isShowing() || fragmentDialog.isAdded())) {
                    return;
                }
                // A fragment still registered under the tag means one is attached, so show is
                // skipped.
                if (mFragmentManager.findFragmentByTag("update_dialog") != null) {
                    return;
                }

                fragmentDialog.show(mFragmentManager);
            } catch (Exception e) {

                // If any step above throws, the ignore check runs again and the fragment is shown
                // without the tag lookups.
                if (SpUtils.getString(updateProxy.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName())
                        && mIsIgnorable
                        && !updateEntity.isForce()) {
                    return;
                }
                if (fragmentDialog == null) {
                    fragmentDialog = ZTBUpdateDialogFragment.newInstance(updateEntity, updateProxy, promptEntity);
                }

                if (fragmentDialog.getDialog() != null && (fragmentDialog.getDialog().isShowing() || fragmentDialog.isAdded())) {
                    return;
                }

                fragmentDialog.show(mFragmentManager);
            }
        } else {
            if (SpUtils.getString(updateProxy.getContext(), "sp_ignorable_version", "").equals(updateEntity.getVersionName())
                    && mIsIgnorable
                    && !updateEntity.isForce()) {
                return;
            }

            // Returns early instead of showing a dialog on an activity that is already destroyed.
            if (updateProxy.getContext() instanceof Activity && ((Activity) updateProxy.getContext()).isDestroyed()) {
                return;
            }

            // The dialog is created once from the first entity; later calls reuse it without
            // passing in the newer entity or proxy.
            if (dialog == null) {
                dialog = ZTBUpdateDialog.newInstance(updateEntity, updateProxy, promptEntity);
            }

            if (dialog.isShowing()) {
                return;
            }

            dialog.show();
        }


    }
}
