/*
 * Adapts the JzvdStd video player in three ways: the title shows only in fullscreen, the Wi-Fi tip
 * starts or resumes playback at once, and leaving fullscreen puts the player back into the
 * container it came from. Both exit paths run the same steps in order. They drop the view from the
 * activity decor view, free slot blockIndex in the last container of Jzvd.CONTAINER_LIST and
 * re-add the player there with its saved layout params. Then they pop that container and restore
 * normal screen, status bar, orientation and system UI.
 */
package com.calreren.ztb.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class ZTBJzvdStd extends JzvdStd {
    public ZTBJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTBJzvdStd(Context context) {
        super(context);
    }

    @Override
    public void gotoNormalScreen() {
        gobakFullscreenTime = System.currentTimeMillis();//获取全屏返回的时间
        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
        // ViewGroup.getChildAt returns null for an out-of-range index, so when blockIndex is -1
        // nothing is removed here.
        if (Jzvd.CONTAINER_LIST.getLast().getChildAt(blockIndex) != null) {//这里是自己要塞入的位置，不能两个一个位子放着，所以先留出自己的位置
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        }
        if (blockIndex != -1) {
            Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);//把自己加回容器里
        }
        // The pop has to come after the re-add, because getLast above must still return the
        // container the player goes back into.
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalCompletion() {
        gobakFullscreenTime = System.currentTimeMillis();//获取全屏返回的时间
        ((ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView()).removeView(this);
        // Unlike gotoNormalScreen, this path also detaches the texture view from its container
        // before the player is moved back.
        textureViewContainer.removeView(textureView);
        if (Jzvd.CONTAINER_LIST.getLast().getChildAt(blockIndex) != null) {//这里是自己要塞入的位置，不能两个一个位子放着，所以先留出自己的位置
            Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        }
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);//把自己加回容器里
        Jzvd.CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, Jzvd.NORMAL_ORIENTATION);
        JZUtils.showSystemUI(jzvdContext);
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        titleTextView.setVisibility(VISIBLE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        titleTextView.setVisibility(INVISIBLE);
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        if (screen == SCREEN_FULLSCREEN) {
            titleTextView.setVisibility(VISIBLE);
        } else {
            titleTextView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void showWifiDialog() {
        // The flag is set first so the tip counts as shown. A paused player resumes through the
        // start button's own click handling; in any other state, playback begins directly.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        if (state == STATE_PAUSE) {
            startButton.performClick();
        } else {
            startVideo();
        }
    }

}
