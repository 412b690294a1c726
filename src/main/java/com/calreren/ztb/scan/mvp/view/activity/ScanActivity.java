/*
 * Full-screen QR scanner that hosts a zxing CaptureFragment and sends each decoded string to
 * ScanPresenter.requestQrCode. Camera frames and album images share one callback, scanCallback, so
 * both reach onScanResult the same way. The album path asks for storage permission, compresses the
 * first chosen image on a ten-thread fixed pool, and feeds the result to the fragment's
 * analyzeBitmap. restartScan, from ScanQrView, resumes the camera preview.
 */
package com.calreren.ztb.scan.mvp.view.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.scan.R;
import com.calreren.ztb.scan.mvp.model.ScanModel;
import com.calreren.ztb.scan.mvp.presenter.ScanPresenter;

import binding.ScanBinding;
import log.AppLog;
import permission2.PermissionHelper;
import router.RouteNavigator;
import scancontract.ScanQrView;

import java.util.List;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

@Route(path = "/scan/ScanActivity")
public class ScanActivity extends ZTBBaseActivity<ScanPresenter> implements ScanQrView {
    private CaptureFragment captureFragment;
    ScanBinding binding;

    @Override
    protected boolean isUseBlackFontWithStatusBar() {
        return false;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        // binding is assigned here and dereferenced later by initListener and initView.
        binding = ScanBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initContract() {
        mPresenter = new ScanPresenter(new ScanModel(), this);

    }

    @Override
    public void initListener() {
        binding.album.setOnClickListener(view -> {
            pickAndDecodeImage();
        });

        binding.hotProblem.setOnClickListener(view -> {
            RouteNavigator.getInstance().build("/my/HotProblemActivity").withInt("fromType", 3).navigation();
        });

        // 取消
        binding.close.setOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        binding.scanView.clearResult();
        binding.scanView.startScanAnimation();
        binding.scanView.setBgColor(R.color.scan_transparent);
        binding.scanView.drawViewfinder();
        // captureFragment is created only here, so restartScan, the failure callback and the album
        // path all depend on initView having run.
        captureFragment = new CaptureFragment();
        captureFragment.setAnalyzeCallback(scanCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_zxing_container, captureFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // getFixedPool(10) refers to the same ten-thread pool as executeByFixed(10, ...) in
        // pickAndDecodeImage, so pending compressions are cancelled. Both sizes must change
        // together.
        ThreadUtils.cancel(ThreadUtils.getFixedPool(10));
    }

    @Override
    public void initData() {

    }


    /**
     * Because this is a field initialiser, the callback exists before initView registers it with
     * the fragment.
     */
    CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            AppLog.log("无法识别二维码");
            // The preview is restarted before the message so scanning resumes after an unreadable
            // frame or image.
            captureFragment.restartPreview();
            ScanActivity.this.showMessage("无法识别二维码");
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            onScanResult(result);
        }
    };

    /**
     * Subclasses override this to send the decoded text somewhere other than the presenter.
     */
    protected void onScanResult(String result) {
        mPresenter.requestQrCode(result);
    }


    @Override
    public void restartScan() {
        captureFragment.restartPreview();
    }

    private void pickAndDecodeImage() {
        PermissionHelper.requestStoragePermission(mContext, new PermissionHelper.MediaPathsListener() {
            @Override
            public void onSuccess(List<String> listPaths) {
                // An empty selection does nothing, and when several images are chosen only the
                // first is decoded.
                if (listPaths.size() > 0) {
                    // selectList选择的图片地址list,，需要先压缩
                    ThreadUtils.executeByFixed(10, new ThreadUtils.SimpleTask<String>() {
                        @Override
                        public String doInBackground() throws Throwable {
                            // Compression runs off the main thread, and the string it returns is
                            // the path that analyzeBitmap decodes.
                            return compress(listPaths.get(0));
                        }

                        @Override
                        public void onSuccess(String result) {
                            captureFragment.analyzeBitmap(result, scanCallback);
                        }
                    });
                }
            }
        });
    }
}
