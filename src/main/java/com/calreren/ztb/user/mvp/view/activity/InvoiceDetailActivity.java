/*
 * Shows one invoice passed in through the router. initData copies invoiceDetail into the layout
 * and reveals the tax number row and the PDF, OFD and XML rows only when each value is non-empty.
 * Clicks on the copy, apply and three file rows are debounced and handled by onActionClick. It
 * copies the invoice number, opens invoice selection with the order id and money, or opens the
 * shared preview dialog with a type index for the chosen format. initData reads invoiceDetail
 * directly, so it must arrive with the intent.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.InvoiceDetailBean;

import commonview.AboutUsView;

import user.binding.ActivityInvoiceDetailBinding;

import router.RouteNavigator;

@Route(path = "/my/InvoiceDetailActivity")
public class InvoiceDetailActivity extends ZTBBaseLoadingPageActivity<CommonPresenter> implements AboutUsView {

    private ActivityInvoiceDetailBinding binding;

    /**
     * Injected from the intent's serializable extra; every display field and route argument is
     * read from it.
     */
    @Autowired
    InvoiceDetailBean invoiceDetail;

    /**
     * Passed unchanged to the invoice selection screen; it is used nowhere else here.
     */
    @Autowired
    String money;

    @Override
    protected String getPageTitle() {
        return "电子发票";
    }

    @Override
    protected View getContentView() {
        binding = ActivityInvoiceDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        binding.tvInvoiceNumber.setText(invoiceDetail.getInvoiceNumber());
        binding.tvInvoiceTitle.setText(invoiceDetail.getInvoiceTitle());
        // The tax row becomes visible only when a tax number exists; otherwise it keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(invoiceDetail.getTaxNumber())){
            binding.llTaxNumber.setVisibility(View.VISIBLE);
            binding.tvTaxNumber.setText(invoiceDetail.getTaxNumber());
        }
        binding.tvCreateTime.setText(invoiceDetail.getCreateTime());
        // The yuan sign is prefixed to the raw amount, so any number formatting must already be in
        // the bean's value.
        binding.tvInvoiceAmount.setText("￥" + invoiceDetail.getInvoiceAmount());
        if (!TextUtils.isEmpty(invoiceDetail.getDownloadUrl())){
            binding.llCheckPdf.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(invoiceDetail.getOfdUrl())){
            binding.llCheckOfd.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(invoiceDetail.getXmlUrl())){
            binding.llCheckXml.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        // One debounced listener serves all five views, so quick repeated taps do not open the
        // same screen twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvCopy,binding.tvApply,binding.llCheckPdf,binding.llCheckOfd,binding.llCheckXml}, this::onActionClick);
    }

    private void onActionClick(View view){
        if(view.getId() == R.id.tvCopy){
            ClipboardUtils.copyText(invoiceDetail.getInvoiceNumber());
            showMessage("复制成功");
        } else if(view.getId() == R.id.tvApply){
            // fromType 3 tells the selection screen it was opened from this invoice detail.
            RouteNavigator.getInstance().build("/my/SelectInvoiceActivity")
                    .withString("orderId",invoiceDetail.getOrderId())
                    .withString("money",money)
                    .withInt("fromType",3)
                    .navigation();
        } else if(view.getId() == R.id.llCheckPdf){
            // Type 0, 1 and 2 tell the preview dialog which format it gets (PDF, OFD or XML). Each
            // branch passes the same URL for previewing and sharing.
            RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type",0)
                    .withString("orderId",invoiceDetail.getOrderId())
                    .withString("previewUrl",invoiceDetail.getDownloadUrl())
                    .withString("shareUrl",invoiceDetail.getDownloadUrl())
                    .navigation();
        } else if(view.getId() == R.id.llCheckOfd){
            RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type",1)
                    .withString("orderId",invoiceDetail.getOrderId())
                    .withString("previewUrl",invoiceDetail.getOfdUrl())
                    .withString("shareUrl",invoiceDetail.getOfdUrl())
                    .navigation();
        } else if(view.getId() == R.id.llCheckXml){
            RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                    .withInt("type",2)
                    .withString("orderId",invoiceDetail.getOrderId())
                    .withString("previewUrl",invoiceDetail.getXmlUrl())
                    .withString("shareUrl",invoiceDetail.getXmlUrl())
                    .navigation();
        }
    }

    @Override
    public void initView() {
        // Nothing is loaded from the network, so the content page is shown at once.
        showContentPage();
    }
}
