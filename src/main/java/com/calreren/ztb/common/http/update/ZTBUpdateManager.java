package com.calreren.ztb.common.http.update;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.xuexiang.xupdate.entity.UpdateError;

import fa.b_2;

import java.io.File;

import sd.a_2;

import td.c_2;

public class ZTBUpdateManager {

    private a_2 updateManager;
    private ZTBUpdatePrompter prompter;
    private boolean isUpdateDoing=false;

    public ZTBUpdateManager(Context context, boolean isIgnorable) {
     this(context, isIgnorable,false);
    }

    public ZTBUpdateManager(Context context, boolean isIgnorable,boolean isForce) {

        if (context instanceof AppCompatActivity) {
            prompter = new ZTBUpdatePrompter(((AppCompatActivity) context).getSupportFragmentManager(), isIgnorable, isForce);
        } else {
            prompter = new ZTBUpdatePrompter(isIgnorable, isForce);
        }

        updateManager = sd.b_2.f(context)
                .b(false)
                .c(false)
                .d("platform", "Android")
                .d("appId", "com.example.app")
                .d("version", "2.0.0")
                .d("type", "00")
                .j("https://update.example/blade-resource/appVersion/selectVersion")
                .h(new ZTBUpdateParser(isIgnorable))
                .i(prompter)
                .e(0.8f)
                .g(true)
                .f(new yd.a_2() {
                    @Override
                    public void onStart() {
                        isUpdateDoing=true;
                    }

                    @Override
                    public void onProgress(float progress, long total) {

                    }

                    @Override
                    public boolean onCompleted(File file) {
                        isUpdateDoing=false;
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        isUpdateDoing=false;
                    }
                })
                .a();
    }

    public static void init(Application context) {
        sd.b_2.a()
                .e(false)
                .g(new b_2(context))
                .d(context);

    }

    public static ZTBUpdateManager checkForUpdate(Context context, boolean isIgnorable) {
        ZTBUpdateManager updateManager = new ZTBUpdateManager(context, isIgnorable);
        updateManager.update();
        return updateManager;
    }


    public boolean isDialogShowing() {
        return prompter.isPromptShowing();
    }

    public void update() {

        if(isUpdateDoing&&prompter.isPromptShowing()){
            return;
        }

        sd.b_2.a().h(new c_2() {
            @Override
            public void onFailure(UpdateError error) {
                if (error.getCode() == 4000) {
                    Toast.makeText(updateManager.getContext(), "下载更新失败,请重试", Toast.LENGTH_LONG).show();
                } else if (error.getCode() == 4001) {
                    Toast.makeText(updateManager.getContext(), "安装新版需要授予文件读写权限，请同意", Toast.LENGTH_LONG).show();
                }
            }
        });

        updateManager.update();
    }

    public void update(c_2 failureListener) {

        if(isUpdateDoing&&prompter.isPromptShowing()){
            return;
        }

        sd.b_2.a().h(failureListener);

        updateManager.update();
    }

}
