/*
 * Confirms a certificate purchase. It shows the price package, platform and identity (personal
 * when orgId is "-1", otherwise enterprise), plus the CA when one was passed. A blank or zero
 * price is treated as free. In that case invoicing is disabled and no pay modes are loaded;
 * otherwise the presenter is asked for pay modes, which come back through showPayModes. The
 * confirm button requires the agreement check and opens a dialog whose sure button submits the
 * order. startPay then receives the order and runs either the aliPay or the wxPay flow. Success
 * opens PaySuccessActivity and closes this screen and CertPayActivity. initListener uses
 * payModeAdapter, which initView builds, so initView must run first.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayOrderBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.mvp.model.ConfirmOrderModel;
import com.calreren.ztb.cert.mvp.presenter.ConfirmOrderPresenter;
import com.calreren.ztb.cert.mvp.view.adapter.PayModeAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.widget.dialog.ZTBPayConfirmDialog;
import com.calreren.ztb.payment.PaymentResultListener;
import com.calreren.ztb.payment.ZTBPayment;

import utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import certbinding.ActivityConfirmOrderBinding;
import contract.ConfirmOrderView;

@Route(path = "/cert/ConfirmOrderActivity")
public class ConfirmOrderActivity extends ZTBBaseLoadingPageActivity<ConfirmOrderPresenter> implements ConfirmOrderView {

    @Autowired
    OrgInfoBean                orgInfo;
    @Autowired
    PlatformInfoBean           platformInfo;
    @Autowired
    PriceListBean              pricePackage;
    @Autowired
    CertCaBean                 certCa;
    @Autowired
    boolean                   isFromFast;
    private PayModeAdapter    payModeAdapter;
    /**
     * This list is shared with payModeAdapter, so showPayModes refills it in place and never
     * reassigns it.
     */
    private List<DictionaryBean> dictionaryList = new ArrayList<>();
    /**
     * Stays empty until a mode is tapped or the first loaded mode is auto-selected. In startPay,
     * "01" takes the aliPay path, and any other value, including empty, takes the wxPay path.
     */
    private String               selectedPayKey = "";
    private String               invoiceFlag    = "00";  // 00:不开发票 01:开发票
    /**
     * Sent to the invoice picker and replaced by its result. It starts as an empty bean so the
     * picker never receives null.
     */
    private InvoiceTitleListBean invoiceTitle   = new InvoiceTitleListBean();
    private ActivityConfirmOrderBinding binding;

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }

    @Override
    protected View getContentView() {
        binding = ActivityConfirmOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ConfirmOrderPresenter(new ConfirmOrderModel(), this);
    }

    @Override
    public void initData() {

        binding.serviceName.setText(pricePackage.getPayServiceName());
        binding.priceText.setText(pricePackage.getCertPrice());
        binding.validUntil.setText("有效期至：" + pricePackage.getCalculateEndTime());
        binding.platformName.setText(platformInfo.getPlatformName());
        // An orgId of "-1" marks a personal certificate; the same test picks the dialog text and
        // the order type code later.
        binding.certType.setText("-1".equals(orgInfo.getOrgId()) ? "个人证书" : "企业证书");
        binding.orgName.setText(orgInfo.getOrgName());

        // The CA row stays hidden unless a CA bean was passed in.
        if (ObjectUtils.isNotEmpty(certCa)) {
            binding.certCaLayout.setVisibility(View.VISIBLE);
            binding.certName.setText(certCa.getCertName());
        }

        // Free test: for example "0.00" parses to 0.0 and a blank price short-circuits before
        // parsing. Either way, the invoice row is disabled and the pay-mode section is hidden.
        if (TextUtils.isEmpty(pricePackage.getCertPrice()) || Double.parseDouble(pricePackage.getCertPrice()) == 0) {
            binding.invoiceLayout.setEnabled(false);
            binding.invoiceText.setText("不可开具");
            binding.payModeLayout.setVisibility(View.GONE);
        } else {
            // The modes arrive asynchronously through showPayModes.
            mPresenter.loadPayModes();
        }
    }

    @Override
    public void initListener() {
        // Single choice by position: the tapped entry becomes selected and its key is stored, and
        // every other entry is cleared.
        payModeAdapter.setOnItemClickListener((adapter, view, position) -> {

            for (int i = 0; i < dictionaryList.size(); i++) {
                if (i == position) {
                    selectedPayKey = dictionaryList.get(i).getDictKey();
                    dictionaryList.get(i).setSelected(true);
                } else {
                    dictionaryList.get(i).setSelected(false);
                }
            }
            payModeAdapter.notifyDataSetChanged();
        });

        // Setting a listener makes this view clickable, so it takes touches itself instead of
        // passing them to the views beneath.
        binding.noOpView.setOnClickListener(v -> {});
        // Request code 1 is matched in onActivityResult. The current title is sent along so the
        // picker can show the existing choice.
        binding.invoiceLayout.setOnClickListener(v -> ARouter.getInstance().build("/my/SelectInvoiceActivity").withSerializable("invoiceTitle", invoiceTitle).navigation(this, 1));
        binding.agreementLayout.setOnClickListener(v -> {
            // The check state lives in the view's selected flag. It is saved so that initView
            // restores it on the next visit.
            binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
            SpUtils.putBoolean(mContext, "sp_check_payment", binding.agreementCheck.isSelected());
        });
        binding.agreementLink.setOnClickListener(v -> ARouter.getInstance().build("/public/PublicWebViewActivity").withString("url", "https://resource.example/static/announcement/agreement.html").withString("title", "电子支付服务协议").navigation());
        // Debounced so that rapid repeat taps cannot open several confirmation dialogs.
        ClickUtils.applySingleDebouncing(binding.confirmButton, v -> {

            if (binding.agreementCheck.isSelected()) {

                showLoading();
                // Both dialogs differ only in their text. Their sure-button listeners submit
                // identical arguments.
                if ("-1".equals(orgInfo.getOrgId())) {
                    new ZTBPayConfirmDialog.PayBuilder(mContext)
                                    .setTitle("正在办理个人证书")
                                    .setContent("1.数字证书为定制产品，购买成功后不予退换！\n2.个人证书用于以个人/自然人身份参与项目，仅可签署个人签名。")
                                    .setTip("如需签署企业印章，请切换订购身份为签署企业").setSureButton("确认购买", new PersonalCertConfirmListener(this)).setCancelButton("退出购买", (dialog, which) -> {
                                // Quitting leaves the whole purchase flow, closing CertPayActivity
                                // as well as this screen.
                                ActivityUtils.finishActivity(CertPayActivity.class);
                                finish();
                            })
                                    .show();
                } else {
                    new ZTBPayConfirmDialog.PayBuilder(mContext)
                                    .setTitle("正在办理企业证书")
                                    .setContent("1.数字证书为定制产品，购买成功后不予退换！\n2.企业证书用于企业成员以企业身份参与项目，可签署企业印章。")
                                    .setSureButton("确认购买", new EnterpriseCertConfirmListener(this)).setCancelButton("退出购买", (dialog, which) -> {
                                ActivityUtils.finishActivity(CertPayActivity.class);
                                finish();
                            })
                                    .show();
                }
            } else {
                showMessage("请阅读并同意《电子支付服务协议》");
            }
        });
    }

    @Override
    public void initView() {
        // Restores the agreement choice saved by the agreementLayout listener, defaulting to
        // unchecked.
        binding.agreementCheck.setSelected(SpUtils.getBoolean(mContext, "sp_check_payment", false));
        binding.payModeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter wraps dictionaryList itself, so later in-place changes show after
        // notifyDataSetChanged.
        payModeAdapter = new PayModeAdapter(dictionaryList);
        binding.payModeRecycler.setAdapter(payModeAdapter);
        showContentPage();
    }

    @Override
    public void showPayModes(List<DictionaryBean> dictionaryList) {

        // The shared list is cleared and refilled rather than replaced. The first mode is
        // pre-selected so selectedPayKey is set whenever any mode exists. With an empty list the
        // layout stays hidden and the key keeps its previous value.
        this.dictionaryList.clear();
        if (!dictionaryList.isEmpty()) {
            dictionaryList.get(0).setSelected(true);
            selectedPayKey = dictionaryList.get(0).getDictKey();
            binding.payModeListLayout.setVisibility(View.VISIBLE);
        }
        this.dictionaryList.addAll(dictionaryList);
        payModeAdapter.notifyDataSetChanged();
    }

    @Override
    public void startPay(PayOrderBean payOrderBean) {
        // Uses the same free test as initData. A free order skips payment entirely and opens the
        // success page with isFree true.
        if (TextUtils.isEmpty(pricePackage.getCertPrice()) || Double.parseDouble(pricePackage.getCertPrice()) == 0) {
            openPaySuccess(true);
        } else {
            // Key "01" selects aliPay. Any other key, even an empty one, falls through to wxPay.
            if ("01".equals(selectedPayKey)) {
                ZTBPayment.aliPay().setOrderInfo(payOrderBean.getOrderBody()).setOrderNo(payOrderBean.getOutTradeNo()).setPaymentResultListener(new PaymentResultListener() {
                    @Override
                    public void onSuccess(String orderNo) {
                        openPaySuccess(false);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        showMessage(msg);
                    }

                    @Override
                    public void onUnKnow(String orderNo) {
                        // An unknown outcome is resolved by querying the order by number; the
                        // answer comes back through showPayResult.
                        showLoading();
                        mPresenter.loadOrderResult(orderNo);
                    }
                }).startPayment(this);
            } else {
                ZTBPayment.wxPay().setOrderInfo(payOrderBean.getOrderBody()).setOrderNo(payOrderBean.getOutTradeNo()).setPaymentResultListener(new PaymentResultListener() {
                    @Override
                    public void onSuccess(String orderNo) {
                        openPaySuccess(false);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        showMessage(msg);
                    }

                    @Override
                    public void onUnKnow(String orderNo) {
                        showLoading();
                        mPresenter.loadOrderResult(orderNo);
                    }
                }).startPayment(this);
            }
        }
    }

    @Override
    public void showPayResult(PayResultBean payResultBean) {
        // Only status "00" counts as a failure. Any other status is treated as paid.
        if ("00".equals(payResultBean.payStatus)) {
            showMessage("支付失败");
        } else {
            openPaySuccess(false);
        }
    }

    /**
     * Passes orgInfo and isFromFast to the success page. It then closes CertPayActivity and this
     * screen so neither stays in the back stack.
     */
    private void openPaySuccess(boolean isFree) {
        ARouter.getInstance().build("/cert/PaySuccessActivity")
                .withSerializable("orgInfo", orgInfo)
                .withBoolean("isFromFast", isFromFast)
                .withBoolean("isFree", isFree).navigation();
        ActivityUtils.finishActivity(CertPayActivity.class);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the invoice picker's result; a cancelled result leaves invoiceFlag and the
        // text unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                invoiceTitle = (InvoiceTitleListBean)data.getSerializableExtra("invoiceTitle");

                // An empty title means no invoice, which sets flag "00". Otherwise the flag is
                // "01" and the title is shown in the row.
                if (TextUtils.isEmpty(invoiceTitle.getInvoiceTitle())) {
                    invoiceFlag = "00";
                    binding.invoiceText.setText("暂不开具");
                } else {
                    invoiceFlag = "01";
                    binding.invoiceText.setText(invoiceTitle.getInvoiceTitle());
                }
            }
        }
    }

    // 确认支付
    static class PersonalCertConfirmListener implements DialogInterface.OnClickListener {

        /**
         * The listener is a static nested class, so it reads the activity's private fields through
         * this reference instead of an implicit outer instance.
         */
        final ConfirmOrderActivity activity;

        PersonalCertConfirmListener(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Arguments in order: price config id, platform code, "00" for personal or "01" for
            // enterprise, orgId, pay key, cert price, CA code or "" when none, cert price again,
            // invoice flag, invoice title.
            activity.mPresenter.submitOrder(activity.pricePackage.getPriceConfigId(), activity.platformInfo.getPlatformCode(), "-1".equals(activity.orgInfo.getOrgId()) ? "00" : "01", activity.orgInfo.getOrgId(), activity.selectedPayKey, activity.pricePackage.getCertPrice(), ObjectUtils.isNotEmpty(activity.certCa) ? activity.certCa.getCertCode() : "", activity.pricePackage.getCertPrice(), activity.invoiceFlag, activity.invoiceTitle);
        }
    }

    // 确认支付
    static class EnterpriseCertConfirmListener implements DialogInterface.OnClickListener {

        final ConfirmOrderActivity activity;

        EnterpriseCertConfirmListener(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Sends exactly the personal listener's arguments. The "-1" test still decides the
            // type code, so which listener is used has no effect on the order.
            activity.mPresenter.submitOrder(activity.pricePackage.getPriceConfigId(), activity.platformInfo.getPlatformCode(), "-1".equals(activity.orgInfo.getOrgId()) ? "00" : "01", activity.orgInfo.getOrgId(), activity.selectedPayKey, activity.pricePackage.getCertPrice(), ObjectUtils.isNotEmpty(activity.certCa) ? activity.certCa.getCertCode() : "", activity.pricePackage.getCertPrice(), activity.invoiceFlag, activity.invoiceTitle);
        }
    }
}
