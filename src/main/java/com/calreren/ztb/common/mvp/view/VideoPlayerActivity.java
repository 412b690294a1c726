/*
 * Plays one video with the Jzvd player under a page title taken from the title extra. initView
 * creates the sensor manager and an auto-fullscreen listener. onResume registers that listener on
 * the accelerometer and resumes playback, and onPause unregisters it and pauses. initData starts
 * playback of url only when the intent carried extras, and onDestroy releases all Jzvd players.
 */
package com.calreren.ztb.common.mvp.view;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;

import app.dialog.binding.VideoPlayerBinding;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;

import commonview.AboutUsView;

@Route(path = "/public/VideoPlayerActivity")
public class VideoPlayerActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    @Autowired
    String title;
    @Autowired
    String url;
    private VideoPlayerBinding binding;
    private SensorManager sensorManager; // 重力感应器管理类
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    @Override
    protected String getPageTitle() {
        return title;
    }

    @Override
    protected View getContentView() {
        binding = VideoPlayerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        // Playback is skipped entirely when the intent has no extras bundle. The poster is
        // fit-centred so it shows uncropped before the first frame.
        if (getIntent().getExtras() != null) {
            binding.videoPlayer.setUp(url, title, 0);
            binding.videoPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            binding.videoPlayer.startVideo();
        }
    }

    @Override
    public void initView() {
        // 获取传感器实例
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        showContentPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Needs sensorManager from initView. Unregistering here keeps the accelerometer from
        // switching to fullscreen while the page is hidden.
        sensorManager.unregisterListener(sensorEventListener);
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so the listener is active only while the
        // page is visible.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        Jzvd.goOnPlayOnResume();
    }
}
