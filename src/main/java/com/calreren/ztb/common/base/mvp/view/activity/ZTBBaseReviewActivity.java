/*
 * Activity that refreshes its data while it is in the foreground: once on each resume, then every
 * 60 seconds, stopping on pause.
 */
package com.calreren.ztb.common.base.mvp.view.activity;

import android.os.Handler;

import mvp.IPresenter;

public abstract class ZTBBaseReviewActivity<P extends IPresenter> extends ZTBBaseLoadingPageActivity<P> {

	private Handler handler;
	private Runnable refreshRunnable;

	@Override
	public void initView() {
		handler = new Handler();
		refreshRunnable = new Runnable() {
			@Override
			public void run() {
				refreshData();
				// Reschedules itself, so the single post from onResume keeps it repeating until
				// onPause removes it.
				handler.postDelayed(this, 60 * 1000);
			}
		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.postDelayed(refreshRunnable, 60 * 1000);
		//页面切到前台就刷新一次
		refreshData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		//在界面不可见时 停止刷新界面
		handler.removeCallbacks(refreshRunnable);
	}

	/**
	 * 刷新数据
	 */
	protected abstract void refreshData();
}
