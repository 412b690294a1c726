/*
 * Shows an electronic invoice file in a dialog-sized window and lets the user share it or go on to
 * edit an email address for the order. initContract injects the route extras and builds the
 * presenter. initData then derives a file name from previewUrl and asks the presenter to open the
 * file, and the presenter answers through showPdf or onOpenPdfFailed. Sharing downloads shareUrl
 * under the same name, and onPdfDownloaded passes the local path to a share helper chosen by type.
 * The type extra also sets the window height and decides whether the PDF renders inline.
 */
package com.calreren.ztb.common.mvp.view;

import android.view.View;
import android.view.WindowManager;

import app.util.FileShareUtils;
import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.presenter.PreviewPdfPresenter;

import app.dialog.binding.CommonActivityPreviewPdfDialogBinding;

import util.ClickUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.lzy.okhttputils.OkHttpUtils;

import contract.PdfView;

@Route(path = "/public/PreviewPdfDialogActivity")
public class PreviewPdfDialogActivity extends ZTBBaseLoadingPageActivity<PreviewPdfPresenter> implements PdfView {

    CommonActivityPreviewPdfDialogBinding binding;
    @Autowired
    String orderId;
    @Autowired
    int type;
    @Autowired
    String shareUrl;
    @Autowired
    String previewUrl;

    /**
     * Built in initData from previewUrl's extension, then reused by onShareClick and
     * onPdfDownloaded so the shared file carries the same name.
     */
    private String fileName;

    private void onCloseClick(View v) {
        finish();
    }

    private void onShareClick(View v) {
        // Fast repeat taps are ignored so one tap starts one download, and showLoading covers the
        // wait until the presenter calls back.
        if (!ClickUtils.isFastClick()) {
            showLoading();
            mPresenter.downloadPdf(shareUrl,fileName);
        }
    }

    private void onEditEmailClick(View v) {
        if (!ClickUtils.isFastClick()) {
            // Forwards orderId, and the type extra as invoiceType, with fromType fixed at 2.
            ARouter.getInstance().build("/my/EditEmailActivity")
                    .withString("orderId", orderId)
                    .withInt("fromType", 2)
                    .withInt("invoiceType", type)
                    .navigation();
        }
    }

    @Override
    public void onPdfDownloaded(String path) {
        // Types 0 and 2 use the generic file-share helper. Every other type goes through the
        // WeChat share helper together with fileName.
        if (type == 0 || type == 2) {
            FileShareUtils.shareFile(mContext, path);
        }else {
            WeChatShare.getInstance().shareFile(mContext,path,fileName);
        }
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewPdfDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void onOpenPdfFailed() {
        // Leaves the loading state, shows the empty panel and hides the bottom actions, then lets
        // the window wrap its content instead of keeping the fixed height set in initView.
        showContentPage();
        binding.llEmpty.setVisibility(View.VISIBLE);
        binding.llBottom.setVisibility(View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void initContract() {
        ARouter.getInstance().inject(this);
        mPresenter = new PreviewPdfPresenter(this);
    }

    @Override
    public void initData() {
        // The extension is the last ".xxx" that ends the path or a query value, so ".../a.pdf?x=1"
        // and ".../invoice?file=1.pdf" both give "电子发票.pdf". previewUrl must be non-null.
        fileName = "电子发票" + extensionOf(previewUrl);
        mPresenter.openPdf( previewUrl,fileName);
    }

    private static String extensionOf(String url) {
        Matcher m = Pattern.compile("\\.[A-Za-z0-9]+(?=[?&#]|$)").matcher(url);
        String ext = "";
        while (m.find()) ext = m.group();
        return ext;
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.tvShare.setOnClickListener(this::onShareClick);
        binding.tvSend.setOnClickListener(this::onEditEmailClick);
    }

    @Override
    public void initView() {
        getTitleBar().setVisibility(View.GONE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Type 0 renders the PDF inline, so it gets a taller window (0.5 of the screen height
        // versus 0.38). Width is 0.97 of the screen width for every type.
        if (type == 0) {
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.5);
        } else {
            lp.height = (int) (ScreenUtils.getScreenHeight() * 0.38);
        }
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.97);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_white_card_10dp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttpUtils requests tagged "pdf" when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag("pdf");
    }

    @Override
    public void showPdf(String path) {
        showContentPage();
        // Only type 0 loads the file into the inline PDF view. Other types show the llOfd panel,
        // and type 2 also replaces its message with a note that XML files cannot be previewed and
        // must be shared to another app.
        if (type == 0) {
            binding.llPdf.setVisibility(View.VISIBLE);
            File pdfFile = new File(path);
            binding.pdfView.loadPdf(pdfFile);
        } else {
            binding.llOfd.setVisibility(View.VISIBLE);
            if (type == 2) {
                binding.tvMessage.setText("XML文件不支持在线预览，请分享后使用其他第三方工具查看");
            }
        }

    }
}
