/*
 * Keeps the update entity, proxy and prompt handed over by newInstance in plain fields and builds
 * the dialog body from them through ZTBUpdateDialog.createView, passing a dismiss action so the
 * content can close the fragment; onCreateView also sets cancellability, and onStart, which runs
 * once the dialog window exists, sizes that window.
 */
package com.calreren.ztb.common.http.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

/**
 * 版本更新弹窗 for activities with a fragment manager; after a rotation the restored screen's check
 * shows it again. The content is ZTBUpdateDialog's.
 */
public class ZTBUpdateDialogFragment extends DialogFragment {

    private UpdateEntity updateEntity;
    private IUpdateProxy updateProxy;
    private PromptEntity promptEntity;

    /**
     * The fields are set directly, not through arguments, so a fragment recreated by the system
     * has none of them; onCreateView handles that case.
     */
    public static ZTBUpdateDialogFragment newInstance(UpdateEntity updateEntity, IUpdateProxy updateProxy, PromptEntity promptEntity) {
        ZTBUpdateDialogFragment fragment = new ZTBUpdateDialogFragment();
        fragment.updateEntity = updateEntity;
        fragment.updateProxy = updateProxy;
        fragment.promptEntity = promptEntity;
        return fragment;
    }

    public void setIUpdateProxy(IUpdateProxy updateProxy) {
        this.updateProxy = updateProxy;
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    public void show(FragmentManager manager) {
        show(manager, "update_dialog");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (updateEntity == null) {
            // Restored by the system without the factory's fields: the restored screen's update
            // check shows the prompt again.
            dismissAllowingStateLoss();
            return null;
        }
        // A forced update cannot be dismissed by back or an outside tap; the content's dismiss
        // action still closes it.
        setCancelable(!updateEntity.isForce());
        return ZTBUpdateDialog.createView(inflater, container, updateEntity, updateProxy, this::dismissAllowingStateLoss);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (promptEntity != null && getDialog() != null && getDialog().getWindow() != null) {
            // Example: a 1080-pixel-wide screen and a width ratio of 0.8 give a window 864 pixels
            // wide, with the height following the content. Without a prompt the default window
            // width stays.
            getDialog().getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * promptEntity.getWidthRatio()),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
