/*
 * Drives the certificate purchase screen: the user picks an identity (org id "-1" means personal,
 * sent as type "00"; any other id is an organization, "01"), a trading platform and a CA
 * certificate, and on the paid path a price package. Work runs through the presenter, whose
 * results come back as the CertPayView callbacks. Choosing a platform starts a fixed chain:
 * applyPlatform, showPlatformStatus, showCertList, then on the paid path showPriceTypes,
 * showPriceList and showPayAmount. Selection state lives in fields shared by click handlers,
 * event-bus results from the selection screens, and these callbacks. After payment is submitted,
 * goCertAuth opens the agreement page, and its "cert_auth_result" event either queries a pay order
 * or notifies a free payment.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.cert.bean.CalculateAmountBean;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.bean.PayResultBean;
import com.calreren.ztb.cert.bean.PlatformStatusBean;
import com.calreren.ztb.cert.bean.PriceListBean;
import com.calreren.ztb.cert.bean.PriceTypeBean;
import com.calreren.ztb.cert.mvp.model.CertPayModel;
import com.calreren.ztb.cert.mvp.presenter.CertPayPresenter;
import com.calreren.ztb.cert.mvp.view.adapter.CerPriceTypeAdapter;
import com.calreren.ztb.cert.mvp.view.adapter.CertPackageAdapter;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityCertPayBinding;

import contract.CertPayView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import router.RouteNavigator;

import event.EventMessage;

import util.ClickUtils;

/**
 * Opened through the router at this path; the generated injector fills orgInfo and platform from
 * the intent extras.
 */
@Route(path = "/cert/CertPayActivity")
public class CertPayActivity extends ZTBBaseActivity<CertPayPresenter> implements CertPayView {
    private ActivityCertPayBinding binding;
    /**
     * Identity passed in by the caller; when present, the screen skips the fast-apply layout and
     * shows the applying banner.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * When non-null, the platform is fixed: the selection layout is hidden, platform picking is
     * ignored, and error dialogs finish the screen instead of resetting it.
     */
    @Autowired
    PlatformInfoBean platform;
    /**
     * Current identity, replaced by "select_org" events; most presenter calls derive the "00"/"01"
     * type from its org id.
     */
    private OrgInfoBean selectedOrg;
    private PlatformInfoBean selectedPlatform;
    private CerPriceTypeAdapter priceTypeAdapter;
    private CertPackageAdapter packageAdapter;
    /**
     * The same list instance is handed to packageAdapter, so it is cleared and refilled in place
     * and never reassigned.
     */
    private List<PriceListBean> priceList = new ArrayList<>();
    private PriceTypeBean selectedPriceType;
    /**
     * Shared by reference with priceTypeAdapter, and refilled in place for the same reason as
     * priceList.
     */
    private List<PriceTypeBean> priceTypeList = new ArrayList<>();
    /**
     * Copied from selectedPlatform in applyPlatform and blanked to "" by resetState; onPayClick
     * refuses to proceed while it is empty.
     */
    private String platformCode;
    /**
     * Filled by showCertList and handed to the CA selection screen.
     */
    private ArrayList<CertCaBean> certList = new ArrayList<>();
    private PriceListBean selectedPrice;
    private CertCaBean selectedCertCa;
    /**
     * True is the paid path, which needs a price package. False is the free-claim path, chosen by
     * confirming the platform's handle tip. applyPlatform sets it back to true.
     */
    private boolean fastMode = true;

    /**
     * Opts this screen into the event bus, which carries results from the selection and agreement
     * screens to onEventBus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        // Assigns binding as a side effect; every other method reads binding, so this must run
        // first.
        return (binding = ActivityCertPayBinding.inflate(getLayoutInflater())).getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CertPayPresenter(new CertPayModel(), this);
    }

    @Override
    public void initListener() {
        // Both adapters are created in initView, so this relies on initView having already run.
        priceTypeAdapter.setOnItemClickListener(this::onPriceTypeClick);
        packageAdapter.setOnItemClickListener(this::onPriceListClick);
        binding.orgSelectLayout.setOnClickListener(this::onOrgSelectClick);
        binding.platformSelectLayout.setOnClickListener(this::onPlatformSelectClick);
        binding.certSelectLayout.setOnClickListener(this::onCertSelectClick);
        // Giving the bottom bar a listener makes it consume taps, so they do not fall through to
        // views beneath it.
        binding.bottomLayout.setOnClickListener(CertPayActivity::onNoopClick);
        binding.payButton.setOnClickListener(this::onPayClick);
        // Shows a dialog explaining the difference between an organization certificate and a
        // personal certificate.
        binding.identityTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("选择企业身份将办理企业证书，用于以企业成员身份为企业进行签章、加解密等\n\n选择个人身份办理将办理个人证书，用于以个人/自然人身份进行签名、加解密等")
                        .setPositiveButton("确定",null)
                        .show();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.packageRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        packageAdapter = new CertPackageAdapter(priceList);
        binding.packageRecyclerView.setAdapter(packageAdapter);

        binding.headerView.applyDefaultStyle();

        // Created here but attached later in showPriceTypes, because its grid needs one column per
        // price type.
        priceTypeAdapter = new CerPriceTypeAdapter(priceTypeList);

        // With orgInfo and platform, the load chain starts at once and selection is hidden. With
        // orgInfo only, the user still picks a platform. Without orgInfo, the fast-apply layout
        // replaces the applying banner.
        if (ObjectUtils.isNotEmpty(orgInfo)) {
            selectedOrg = orgInfo;
            showApplyingText();
            if (ObjectUtils.isNotEmpty(platform)) {
                selectedPlatform = platform;
                // applyPlatform reads selectedOrg, which is why selectedOrg is assigned above
                // first.
                applyPlatform();
                binding.selectLayout.setVisibility(View.GONE);
            }
        } else {
            binding.fastApplyLayout.setVisibility(View.VISIBLE);
            binding.applyingLayout.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        Bundle bundle = message.getBundle();
        if ("select_platform".equals(message.getAction())) {
            selectedPlatform = (PlatformInfoBean) bundle.getSerializable("platform");
            // A new platform restarts the whole status, CA and price chain.
            applyPlatform();
        } else if ("select_org".equals(message.getAction())) {
            selectedOrg = (OrgInfoBean) bundle.getSerializable("org");
            showApplyingText();
            //切换企业 重置证书列表及套餐列表等状态
            binding.orgNameText.setText(selectedOrg.getOrgName());
            // resetState drops the platform, package and CA, so a new identity must pick its
            // platform again.
            resetState();
        } else if ("cert_auth_result".equals(message.getAction())) {
            // On agreement, the paid path queries a pay order for the chosen package's price type,
            // and the free path notifies payment for the chosen CA. Both rely on selections made
            // before leaving this screen.
            if(bundle.getBoolean("agree")){
                if(fastMode){
                    showLoading();
                    // Example: org id "-1" sends type "00" with a null org id; org id "123" sends
                    // "01" with "123".
                    mPresenter.queryPayOrder(platformCode,"-1".equals(selectedOrg.getOrgId()) ?"00":"01",
                            "-1".equals(selectedOrg.getOrgId()) ?null: selectedOrg.getOrgId(),selectedPrice.getPriceType());
                }else {
                    showLoading();
                    mPresenter.notifyPayment(selectedOrg.getOrgId()
                            , platformCode, selectedCertCa.getCertCode());
                }
            }

        } else if ("cert".equals(message.getAction())) {
            // Replaces the CA that showCertList picked by default.
            selectedCertCa = (CertCaBean) bundle.getSerializable("certCa");
            binding.certNameText.setText(selectedCertCa.getCertName());

        }
    }

    /**
     * Used when no price types come back. Without a fixed platform, it clears the selection so
     * another platform can be chosen; with one, there is nothing else to pick, so the screen
     * closes.
     */
    private void onDialogOk(DialogInterface dialog, int which) {
        if(platform == null){
            resetState();
        }else {
            finish();
        }
    }

    private void onPriceTypeClick(BaseQuickAdapter adapter, View view, int position) {
        // The selected flag is read before the loop below rewrites it. Tapping the type that is
        // already selected therefore only refreshes the tips and does not reload prices.
        selectedPriceType = priceTypeList.get(position);
        showPriceTypeTips(selectedPriceType);
        if (!priceTypeList.get(position).isSelected()) {
            priceList.clear();
            packageAdapter.notifyDataSetChanged();
            showLoading();
            mPresenter.loadPriceList(platformCode, priceTypeList.get(position).getCaPriceType(),
                    "-1".equals(selectedOrg.getOrgId()) ? "00" : "01");
        }
        // Leaves exactly the tapped position selected.
        for (int i = 0; i < priceTypeList.size(); i++) {
            priceTypeList.get(i).setSelected(i == position);
        }
        priceTypeAdapter.notifyDataSetChanged();
    }


    private void onPriceListClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the package that is already selected does nothing. Otherwise it becomes the only
        // selected item and the amount is recalculated for it.
        if (!priceList.get(position).isSelected()) {
            for (PriceListBean bean : priceList) {
                bean.setSelected(false);
            }
            priceList.get(position).setSelected(true);
            packageAdapter.notifyDataSetChanged();
            selectedPrice = priceList.get(position);
            showLoading();
            mPresenter.calculateAmount(selectedPrice.getCaType(),
                    selectedOrg.getOrgId(), platformCode,
                    selectedPrice.getPriceConfigId());
        }
    }

    private static void onNoopClick(View v) {
        // Intentionally empty click handler.
    }

    private void onOrgSelectClick(View v) {
        // The chosen identity returns as a "select_org" event.
        RouteNavigator.getInstance().build("/org/SelectIdentityActivity").withSerializable("orgInfo", selectedOrg).navigation();
    }

    private void onPlatformSelectClick(View v) {
        // A fixed platform cannot be changed.
        if (platform != null) return;
        // Platforms are listed per org id, so an identity is required first.
        if(ObjectUtils.isEmpty(selectedOrg) || TextUtils.isEmpty(selectedOrg.getOrgId())){
            showMessage("请选择订购身份");
        }else {
            RouteNavigator.getInstance().build("/platform/PayPlatformSelectActivity")
                    .withString("orgId",
                            selectedOrg.getOrgId()).withSerializable("platform", selectedPlatform).navigation();
        }

    }

    private void onCertSelectClick(View v) {
        // Passes the current CA code, or "" when none is chosen. The choice returns as a "cert"
        // event.
        RouteNavigator.getInstance().build("/cert/CertSelectCaActivity")
                .withString("certCode",ObjectUtils.isNotEmpty(selectedCertCa)?selectedCertCa.getCertCode():"")
                .withSerializable("certList", certList)
                .navigation();
    }


    @Override
    public void showPriceTypes(ZTBHttpResult<List<PriceTypeBean>> bean) {
        // This local list shadows the field; the field is refilled from it below.
        List<PriceTypeBean> priceTypeList = bean.getData();
        if (ObjectUtils.isNotEmpty(priceTypeList)) {
            binding.priceTypeLayout.setVisibility(View.VISIBLE);
            binding.packageLayout.setVisibility(View.VISIBLE);

            // One column per type puts them all in a single row; for example, 3 types give 3
            // columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, priceTypeList.size());
            binding.priceTypeRecyclerView.setLayoutManager(gridLayoutManager);
            binding.priceTypeRecyclerView.setAdapter(priceTypeAdapter);

            // The first type is selected by default and its packages are loaded straight away.
            priceTypeList.get(0).setSelected(true);
            selectedPriceType = priceTypeList.get(0);
            showPriceTypeTips(selectedPriceType);
            this.priceTypeList.clear();
            this.priceTypeList.addAll(priceTypeList);
            priceTypeAdapter.notifyDataSetChanged();

            mPresenter.loadPriceList(platformCode, priceTypeList.get(0).getCaPriceType(),
                    "-1".equals(selectedOrg.getOrgId()) ? "00" : "01");
        } else {
            // An empty result shows the server message, and confirming it goes to onDialogOk.
            hideLoading();
            new ZTBAlertDialog.AlertBuilder(this).setTitle("提示")
                    .setMessage(bean.msg).setPositiveButton("确定",this::onDialogOk)
                    .show();
        }


    }

    private void showPriceTypeTips(PriceTypeBean priceTypeBean) {
        // Type "02" gets the per-use pack tips and hides the third tip; every other type shows the
        // package tips with all three lines.
        if("02".equals(priceTypeBean.caPriceType)){
            binding.tipFirstText.setText("1. 证书次包购买成功后立即生效，90天内有效，到期未使用次数自动作废。");
            binding.tipSecondText.setText("2. 套餐包购买后不支持退换。");
            binding.tipThirdText.setVisibility(View.GONE);
        }else {
            binding.tipFirstText.setText("1. 套餐包购买成功后立即生效，到期后失效。");
            binding.tipSecondText.setText("2. 套餐包购买后不支持退换。");
            binding.tipThirdText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAgreementLoadFailed() {
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示").setMessage("证书办理协议加载失败，是否先行购买，后续再进行查看")
                .setPositiveButton("继续购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Lets the purchase continue without the agreement, using the same two
                        // paths as the "cert_auth_result" event.
                        if(fastMode){
                            showLoading();
                            mPresenter.queryPayOrder(platformCode,"-1".equals(selectedOrg.getOrgId()) ?"00":"01",
                                    "-1".equals(selectedOrg.getOrgId()) ?null: selectedOrg.getOrgId(),selectedPrice.getPriceType());
                        }else {
                            showLoading();
                            mPresenter.notifyPayment(selectedOrg.getOrgId()
                                    , platformCode,selectedCertCa.getCertCode());
                        }
                    }
                }).setNegativeButton("取消购买",null)
                .show();
    }

    @Override
    public void showPayAmount(CalculateAmountBean calculateAmountBean) {
        // The server amount replaces the list price. The calculation end time is stored on
        // selectedPrice, so it travels to ConfirmOrderActivity as part of "pricePackage".
        binding.amountText.setText(calculateAmountBean.getPayAmount());
        selectedPrice.setCalculateEndTime(calculateAmountBean.getCalculateEndTime());
    }

    @Override
    public void showError(String msg) {
        new ZTBAlertDialog.AlertBuilder(mContext).setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      // Same rule as onDialogOk: reset when the platform is not fixed, otherwise
                      // close.
                      if(platform == null){
                          resetState();
                      }else {
                          finish();
                      }
                    }
                }).show();
    }

    @Override
    public void showLoadFailed(String msg) {
        // Clears the CA state, so onPayClick blocks until a CA list loads again.
        certList.clear();
        selectedCertCa = null;
        hideLoading();
        new ZTBAlertDialog.AlertBuilder(this).setTitle("提示")
                .setMessage(msg).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(platform == null){
                    resetState();
                }else {
                    finish();
                }
            }
        }
        )
                .show();
    }

    @Override
    public void showPriceList(List<PriceListBean> priceList) {
        this.priceList.clear();
        // An empty response leaves selectedPrice null, so onPayClick on the paid path asks for a
        // package.
        selectedPrice = null;
        if (priceList.size() > 0) {
            priceList.get(0).setSelected(true);
            selectedPrice = priceList.get(0);
            // The list price is shown immediately and replaced when showPayAmount returns the
            // calculated amount.
            binding.amountText.setText(priceList.get(0).getCertPrice());
            mPresenter.calculateAmount(selectedPrice.getCaType(),
                    selectedOrg.getOrgId(), platformCode,
                    selectedPrice.getPriceConfigId());
        }
        // Added after item 0 is marked, so the adapter shows the first package as selected.
        this.priceList.addAll(priceList);
        packageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCancelPrompt(String msg) {
        // The positive button cancels and closes the screen; the negative button continues to
        // order confirmation.
        new ZTBAlertDialog.AlertBuilder(mContext)
                .setTitle("提示").
                setMessage(msg)
                .setPositiveButton("取消购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("继续购买", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goConfirmOrder();
            }
        }).show();
    }

    @Override
    public void showApplyFailed(String msg) {
        new ZTBAlertDialog.AlertBuilder(this)
                .setTitle("办理失败").setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    private void applyPlatform() {
        // Cached because later presenter calls and resetState work with the code rather than the
        // bean.
        platformCode = selectedPlatform.getPlatformCode();
        binding.platformNameText.setText(selectedPlatform.getPlatformName());
        // A platform starts on the paid path; its handle tip may switch it to the free one.
        fastMode = true;
        binding.payButton.setText("立即办理");
        showLoading();
        mPresenter.loadPlatformStatus(selectedOrg.getOrgId(),platformCode);
    }

    private void showApplyingText() {
        // Personal and organization identities differ only in the certificate wording; the
        // identity name is highlighted in both.
        if ("-1".equals(selectedOrg.getOrgId())) {
            SpanUtils.with(binding.applyingText)
                    .append("正在办理")
                    .append(selectedOrg.getOrgName())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.col_FF8D1A))
                    .append("的个人证书")
                    .create();
        } else {
            SpanUtils.with(binding.applyingText)
                    .append("正在办理")
                    .append(selectedOrg.getOrgName())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.col_FF8D1A))
                    .append("的企业证书")
                    .create();
        }

    }

    /**
     * Checks run in order: identity, platform, package (paid path only), then CA. The first one
     * that fails shows its message and stops.
     */
    private void onPayClick(View v) {
        // Ignores rapid repeated taps.
        if (ClickUtils.isFastClick()) return;
        if(ObjectUtils.isEmpty(selectedOrg)){
            showMessage("请选择订购身份");
            return;
        }
        if(ObjectUtils.isEmpty(platformCode)){
            showMessage("请选择交易平台");
            return;
        }
        if(fastMode && ObjectUtils.isEmpty(selectedPrice)){
            showMessage("请选择证书套餐");
            return;
        }
        if(ObjectUtils.isEmpty(selectedCertCa)){
            showMessage("请选择数字证书");
            return;
        }
        submitCertApply();
    }

    private void submitCertApply() {

        // Sends the identity type, org id, platform code and CA code; the chosen package is not
        // part of this request.
        mPresenter.submitPayment("-1".equals(selectedOrg.getOrgId()) ? "00" : "01",
                selectedOrg.getOrgId(), selectedPlatform.getPlatformCode(),
                ObjectUtils.isNotEmpty(selectedCertCa)?selectedCertCa.getCertCode():"");
    }

    @Override
    public void goCertAuth(PayResultBean payResultBean) {
        // protocolUrl is URL-decoded before it is handed to the web page.
        String url = Uri.decode(payResultBean.protocolUrl);
        // "from" is 1 when the platform was fixed by the caller and 2 otherwise.
        RouteNavigator.getInstance().build("/cert/CertAuthWebActivity").withInt("from",platform != null ?1:2)
                .withString("url", url)
                .withString("orgId", selectedOrg.getOrgId())
                .withString("platform", selectedPlatform.getPlatformCode())
                .withString("certCa", selectedCertCa.getCertName())
                .withString("certCode", selectedCertCa.getCertCode())
                .navigation();
    }

    @Override
    public void goConfirmOrder() {
        RouteNavigator.getInstance().build("/cert/ConfirmOrderActivity")
                .withSerializable("orgInfo", selectedOrg)
                .withSerializable("platform", selectedPlatform)
                .withSerializable("pricePackage", selectedPrice)
                .withSerializable("certCa", selectedCertCa)
                .withBoolean("isFromFast",binding.fastApplyLayout.getVisibility() == View.VISIBLE)
                .navigation();
    }

    @Override
    public void goPaySuccess() {
        RouteNavigator.getInstance().build("/cert/PaySuccessActivity")
                .withSerializable("orgInfo", selectedOrg)
                .withBoolean("isFromFast",binding.fastApplyLayout.getVisibility() == View.VISIBLE)
                .withBoolean("isFree", true)
                .navigation();
        // Finishing after navigation keeps Back from returning to a purchase that is already done.
        finish();
    }

    /**
     * Keeps selectedOrg, fastMode and the list contents; fastMode is set again by the next
     * applyPlatform.
     */
    public void resetState() {
        selectedPlatform = null;
        platformCode = "";
        binding.platformNameText.setText("");
        selectedPrice = null;
        binding.priceTypeLayout.setVisibility(View.GONE);
        binding.packageLayout.setVisibility(View.GONE);
        binding.amountText.setText("0.00");
        selectedCertCa = null;
        binding.certLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPlatformStatus(PlatformStatusBean statusBean) {
        // Handle status "01" shows the server tip first. Confirming switches to the free path;
        // cancelling keeps the paid one. Both continue by loading the CA list.
        if(ObjectUtils.isNotEmpty(statusBean) && "01".equals(statusBean.getHandleStatus())){
            new ZTBAlertDialog.AlertBuilder(mContext)
                    .setTitle("提示").setMessage(statusBean.getHandleTips())
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Must be set before loadCaList so that showCertList takes the free
                            // branch.
                            fastMode = false;
                            showLoading();
                            mPresenter.loadCaList(selectedOrg.getOrgId(),
                                    "-1".equals(selectedOrg.getOrgId()) ?"00":"01",platformCode);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    showLoading();
                    mPresenter.loadCaList(selectedOrg.getOrgId(),
                            "-1".equals(selectedOrg.getOrgId()) ?"00":"01",platformCode);
                }
            }).show();
        }else {
            // A null status, or any handle status other than "01", goes straight to the CA list in
            // the current mode.
            showLoading();
            mPresenter.loadCaList(selectedOrg.getOrgId(),
                    "-1".equals(selectedOrg.getOrgId()) ?"00":"01",platformCode);
        }

    }

    @Override
    public void showCertList(List<CertCaBean> certCaBeans) {
        // On an empty result, only the loading indicator is hidden; selectedCertCa and the CA
        // layout keep their earlier state.
        certList.clear();
        if (!certCaBeans.isEmpty()) {
            certList.addAll(certCaBeans);
            // The first CA is chosen by default; a "cert" event can replace it.
            selectedCertCa = certCaBeans.get(0);
            binding.certNameText.setText(selectedCertCa.getCertName());
            binding.certLayout.setVisibility(View.VISIBLE);
            // The paid path continues to price types. The free path ends here, with the button
            // relabelled for the free claim.
            if(fastMode){
                mPresenter.loadPriceTypes("-1".equals(selectedOrg.getOrgId()) ?"00":"01",platformCode);
            }else {
                hideLoading();
                binding.certLayout.setVisibility(View.VISIBLE);
                binding.payButton.setText("免费领取");
            }

        } else {
            hideLoading();
        }
    }


}
