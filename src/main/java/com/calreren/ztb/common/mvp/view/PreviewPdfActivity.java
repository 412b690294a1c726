/*
 * Downloads and shows a PDF from previewUrl behind a loading page, and lets the user share a
 * separate file from shareUrl. initData rejects an empty previewUrl with an error page; otherwise
 * it asks the presenter to open a file named after title. showPdf renders a local path, and
 * onOpenPdfFailed swaps in an error page. The share icon downloads shareUrl, and onPdfDownloaded
 * passes the resulting path to FileShareUtils. previewType 1 adds buttons that forward orderId and
 * money to the invoice and email screens.
 */
package com.calreren.ztb.common.mvp.view;

import android.text.TextUtils;
import android.view.View;

import app.dialog.binding.CommonActivityPreviewPdfBinding;
import app.util.FileShareUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.presenter.PreviewPdfPresenter;

import java.io.File;

import util.ClickUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.alibaba.android.arouter.launcher.ARouter;
import contract.PdfView;

@Route(path = "/public/PreviewPdfActivity")
public class PreviewPdfActivity extends ZTBBaseLoadingPageActivity<PreviewPdfPresenter> implements PdfView {

    @Autowired
    String previewUrl;

    @Autowired
    String shareUrl;

    @Autowired
    int previewType;

    @Autowired
    String title;

    @Autowired
    String orderId;

    @Autowired
    String money;

    CommonActivityPreviewPdfBinding binding;

    @Override
    protected View getContentView() {
        binding = CommonActivityPreviewPdfBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // title also names the downloaded files. For example, "Invoice" gives "Invoice.pdf", and a
        // null title gives "null.pdf".
        return title;
    }

    @Override
    public void onOpenPdfFailed() {
        showErrorPage("网络异常");
    }

    @Override
    public void initContract() {
        // Fills the autowired fields from the intent before the presenter is created.
        ARouter.getInstance().inject(this);
        mPresenter = new PreviewPdfPresenter(this);
    }

    @Override
    public void initData() {
        // An empty or null previewUrl stops here, so no request is made.
        if (TextUtils.isEmpty(previewUrl)) {
            showErrorPage("加载失败");
            return;
        }
        // The bottom bar stays hidden for any other previewType value.
        if (previewType == 1) {
            binding.llBottom.setVisibility(View.VISIBLE);
        }
        String fileName = title + ".pdf";
        mPresenter.openPdf(previewUrl, fileName);
    }

    @Override
    public void initListener() {
        getTitleBar().getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs its own shareUrl, because previewUrl is not reused for it.
                if (TextUtils.isEmpty(shareUrl)) {
                    showMessage("分享失败");
                    return;
                }
                // Loading is shown before the download starts; onPdfDownloaded then receives the
                // local path to share.
                showLoading();
                mPresenter.downloadPdf(shareUrl, title + ".pdf");
            }
        });
        binding.tvApply.setOnClickListener(view -> onInvoiceClick(view));
        binding.tvSend.setOnClickListener(view -> onEmailClick(view));
    }

    private void onInvoiceClick(View view) {
        // isFastClick returning true means a too-quick repeat, and that click is ignored.
        if (!ClickUtils.isFastClick()) {
            // The invoice screen gets fromType 3, while the email screen below gets fromType 2;
            // both receive the same orderId.
            ARouter.getInstance().build("/my/SelectInvoiceActivity").withString("orderId", orderId).withString("money", money).withInt("fromType", 3).navigation();
        }
    }

    private void onEmailClick(View view) {
        if (!ClickUtils.isFastClick()) {
            ARouter.getInstance().build("/my/EditEmailActivity").withString("orderId", orderId).withInt("fromType", 2).navigation();
        }
    }

    @Override
    public void initView() {
        getTitleBar().getRightImageView().setImageResource(R.mipmap.icon_share_white);
        getTitleBar().getRightImageView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showPdf(String path) {
        // The content page replaces the loading page before the file is loaded from the local
        // path.
        showContentPage();
        File file = new File(path);
        binding.pdfView.loadPdf(file);
    }

    @Override
    public void onPdfDownloaded(String path) {
        FileShareUtils.shareFile(mContext, path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp requests tagged "pdf" when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag("pdf");
    }
}
