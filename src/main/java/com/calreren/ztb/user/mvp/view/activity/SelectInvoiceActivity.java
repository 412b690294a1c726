/*
 * An invoice-header form screen that collects either a person header, an organisation header or a
 * fuller "b" header plus an email, validates it, and then saves it through the presenter or hands
 * it back to the caller. The launch extras decide the ending: fromType 3 calls updateInvoiceTitle,
 * 2 calls saveInvoiceTitle, and any other value returns the built bean with setResult. The fields
 * invoiceLine and invoiceType hold the selected form and are shared by the selector methods,
 * validation, submit and the suggestion lookups. Typing in a title field is debounced into
 * presenter lookups whose results fill a popup. Picking a suggestion, or an "select_invoice"
 * event, fills the form while suppressTextWatch stops that fill from starting a new lookup.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.InvoiceSaveView;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.SelectInvoiceModel;
import com.calreren.ztb.user.mvp.presenter.SelectInvoicePresenter;
import com.calreren.ztb.user.mvp.view.widget.SelectInvoicePopupView;

import user.binding.AddInvoiceTitleBinding;
import io.reactivex.functions.Consumer;
import com.lxj.xpopup.XPopup;
import router.RouteNavigator;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import util.IdNumberMaskTransformation;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/my/SelectInvoiceActivity")
public class SelectInvoiceActivity extends ZTBBaseLoadingPageActivity<SelectInvoicePresenter> implements InvoiceSaveView {

    /**
     * View binding created in getContentView. Every other method reads the form through it, so it
     * must exist before initView or initListener run.
     */
    private AddInvoiceTitleBinding binding;

    private UserInfo userInfo;
    /**
     * Suggestion popup built in initView. initListener and the text watchers dereference it, so
     * initView has to run first.
     */
    private SelectInvoicePopupView popupView;

    /**
     * Current selection: invoiceLine is "p" after selectOrdinaryType and "b" after
     * selectSpecialInvoice. invoiceType is "01" after selectOrgInvoice and "00" after
     * selectPersonInvoice.
     */
    private String invoiceLine = "p", invoiceType = "01";
    /**
     * expanded mirrors whether layoutMoreOptions is shown, because setExpanded only changes views.
     * invoiceLineEnabled gates the "b" form. suppressTextWatch makes the next debounced title
     * event be skipped once.
     */
    private boolean expanded = false, invoiceLineEnabled = false, suppressTextWatch = false;

    /**
     * Header passed in through ARouter's Autowired injection. showInvoiceTitle prefills the form
     * from it, and submitInvoice replaces it with the bean it builds.
     */
    @Autowired
    InvoiceTitleListBean invoiceTitle;
    @Autowired
    String orderId;
    @Autowired
    String money;
    /**
     * Selects the page title, the submit label and which of the three submit endings runs.
     */
    @Autowired
    int fromType;

    /**
     * Returning true lets onEventBus receive "select_invoice" messages.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected View getContentView() {
        binding = AddInvoiceTitleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // Only fromType 3 gets the first title. Every other value, including 0 when no extra was
        // passed, gets the second.
        return fromType == 3 ? "换开发票" : "开具发票";
    }

    /**
     * invoiceLineEnabled is set before applyInvoiceTitle runs, because that method reads it to
     * decide whether a "b" header can be applied. userInfo must already be loaded by initView.
     */
    @Override
    public void showInvoiceTitle(InvoiceTitleListBean data) {
        // The "b" button is only ever made visible here, and only when the data's isInvoiceLine is
        // "01".
        if (ObjectUtils.isNotEmpty(data)) {
            invoiceLineEnabled = "01".equals(data.getIsInvoiceLine());
            if (invoiceLineEnabled) {
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);
            }
        }
        // A passed-in header with a non-empty title wins. Otherwise only the user's stored email
        // is prefilled.
        if (invoiceTitle != null && !TextUtils.isEmpty(invoiceTitle.getInvoiceTitle())) {
            applyInvoiceTitle(invoiceTitle);
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            binding.etEmail.setText(userInfo.getEmail());
        }
    }

    /**
     * Opens the title list with fromType 2 and the current invoiceLine as "type". The chosen item
     * appears to come back through onEventBus.
     */
    private void openTitleList(View v) {
        RouteNavigator.getInstance().build("/my/InvoiceTitleListActivity")
                .withInt("fromType", 2)
                .withString("type", invoiceLine)
                .navigation();
    }

    @Override
    public void initContract() {
        mPresenter = new SelectInvoicePresenter(new SelectInvoiceModel(), this);
    }

    @Override
    public void initData() {
        // The result arrives in showInvoiceTitle.
        mPresenter.loadInvoiceTitles();
    }

    @Override
    public void initListener() {
        // Organisation-title watcher. debounce waits 1200 ms of silence before emitting.
        // RxTextView emits the current text on subscription, and skip(1) drops the first debounced
        // event so that initial value does not start a lookup.
        RxTextView.textChangeEvents(binding.etOrgTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        // A debounced event can arrive after the activity is gone, and the binding
                        // and popup must not be touched then.
                        if (isDestroyed()) return;
                        // ignore the change caused by filling the form from a selected title
                        if (suppressTextWatch) {
                            suppressTextWatch = false;
                            return;
                        }

                        // Whitespace-only text counts as empty. It closes an open popup instead of
                        // querying.
                        if (event.text().toString().trim().length() > 0) {
                            mPresenter.loadInvoiceTitleList(binding.etOrgTitle.getText().toString().trim());
                        } else {
                            if (popupView.isShown()) {
                                popupView.dismiss();
                            }
                        }
                    }
                });
        // Same pipeline as the organisation watcher, for the "b" title field. Both watchers clear
        // the shared suppressTextWatch flag.
        RxTextView.textChangeEvents(binding.etSpecialTitle)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent event) throws Exception {
                        if (isDestroyed()) return;
                        // ignore the change caused by filling the form from a selected title
                        if (suppressTextWatch) {
                            suppressTextWatch = false;
                            return;
                        }

                        if (event.text().toString().trim().length() > 0) {
                            mPresenter.loadInvoiceTitleList(binding.etSpecialTitle.getText().toString().trim());
                        } else {
                            if (popupView.isShown()) {
                                popupView.dismiss();
                            }
                        }
                    }
                });
        // A picked suggestion goes to fillForm, which sets suppressTextWatch before writing the
        // title.
        popupView.setOnSelectedListener(this::fillForm);
        binding.tvOrg.setOnClickListener(this);
        binding.tvPerson.setOnClickListener(this);
        binding.tvExpand.setOnClickListener(this);
        binding.tvOrdinaryInvoice.setOnClickListener(this);
        binding.tvSpecialInvoice.setOnClickListener(this);
        // Selector taps all go to onClick. The title list has its own handler because it navigates
        // instead of changing the form.
        binding.tvSelectTitle.setOnClickListener(this::openTitleList);
        // Submit goes through ClickUtils.applySingleDebouncing instead of onClick and is handled in
        // validateAndSubmit.
        ClickUtils.applySingleDebouncing(new View[]{binding.btnSubmit}, this::validateAndSubmit);
    }

    @Override
    public void initView() {
        // Loaded here so that showInvoiceTitle and applyInvoiceTitle can read the stored email.
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();

        // For any fromType other than 2 or 3, the activity returns a result instead of saving. It
        // also shows a button that returns an empty InvoiceTitleListBean, which lets the caller
        // clear the header.
        if (fromType == 3) {
            binding.btnSubmit.setText("确认换开");
        } else if (fromType == 2) {
            binding.btnSubmit.setText("确认开具");
        } else {
            binding.tvNoInvoice.setVisibility(View.VISIBLE);
            binding.tvNoInvoice.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("invoiceTitle", new InvoiceTitleListBean());
                setResult(RESULT_OK, intent);
                finish();
            });
        }

        binding.layoutInvoiceInfo.setVisibility(View.VISIBLE);
        binding.tvSelectTitle.setVisibility(View.VISIBLE);

        // The masking only changes what is displayed. getText still returns the typed characters,
        // so validation and submit see the real tax number.
        binding.etSpecialTaxNumber.setTransformationMethod(new IdNumberMaskTransformation());
        binding.etOrgTaxNumber.setTransformationMethod(new IdNumberMaskTransformation());

        // Anchored below layoutPopupAnchor with no dimmed background. It closes on an outside
        // touch, so the watchers check isShown before dismissing.
        popupView = (SelectInvoicePopupView) new XPopup.Builder(mContext)
                .atView(binding.layoutPopupAnchor)
                .dismissOnTouchOutside(true)
                .hasShadowBg(Boolean.FALSE)
                .autoDismiss(true)
                .hasStatusBar(false)
                .asCustom(new SelectInvoicePopupView(mContext));

        showContentPage();
    }

    /**
     * Checks run in order and stop at the first failure with a message. The "b" form needs all six
     * fields. The organisation form needs only title and tax number. The person form needs a
     * title.
     */
    private void validateAndSubmit(View v) {
        if (v.getId() == R.id.btnSubmit) {
            // invoiceLine is tested before invoiceType. A "b" form is validated as "b" even though
            // selectSpecialInvoice also leaves invoiceType at "01".
            if ("b".equals(invoiceLine)) {
                if (TextUtils.isEmpty(binding.etSpecialTitle.getText().toString().trim())) {
                    showMessage("请填写抬头名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.etSpecialTaxNumber.getText().toString().trim())) {
                    showMessage("请填写单位税号");
                    return;
                }
                if (TextUtils.isEmpty(binding.etSpecialAddress.getText().toString().trim())) {
                    showMessage("请填写注册地址");
                    return;
                }
                if (TextUtils.isEmpty(binding.etSpecialPhone.getText().toString().trim())) {
                    showMessage("请填写注册电话");
                    return;
                }
                if (TextUtils.isEmpty(binding.etSpecialBankName.getText().toString().trim())) {
                    showMessage("请填写开户银行");
                    return;
                }
                if (TextUtils.isEmpty(binding.etSpecialBankAccount.getText().toString().trim())) {
                    showMessage("请填写银行账号");
                    return;
                }
            } else if ("01".equals(invoiceType)) {
                if (TextUtils.isEmpty(binding.etOrgTitle.getText().toString().trim())) {
                    showMessage("请填写抬头名称");
                    return;
                }
                if (TextUtils.isEmpty(binding.etOrgTaxNumber.getText().toString().trim())) {
                    showMessage("请填写单位税号");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(binding.etPersonTitle.getText().toString().trim())) {
                    showMessage("请填写抬头名称");
                    return;
                } else {
                    // A person title containing the given substring is rejected, with a message
                    // telling the user to switch to the organisation type.
                    if (binding.etPersonTitle.getText().toString().trim().contains("公司")) {
                        showMessage("如需开具单位发票，请选择单位类型");
                        return;
                    }
                }
            }

            // Every invoice kind needs a non-empty email that also passes RegexUtils.isEmail.
            if (TextUtils.isEmpty(binding.etEmail.getText().toString().trim()) || !RegexUtils.isEmail(binding.etEmail.getText().toString().trim())) {
                showMessage("请填写正确的邮箱");
                return;
            }

            // Reached only when every check for the current form and the email has passed.
            submitInvoice();
        }
    }

    /**
     * Builds the bean from whichever field group matches invoiceLine and invoiceType, using the
     * same branch order as validateAndSubmit.
     */
    private void submitInvoice() {
        // A new bean replaces the passed-in one, so no field from the original header carries over
        // unless it is shown in the form.
        invoiceTitle = new InvoiceTitleListBean();
        invoiceTitle.setInvoiceType(invoiceType);
        invoiceTitle.setInvoiceLine(invoiceLine);
        if ("b".equals(invoiceLine)) {
            invoiceTitle.setInvoiceTitle(binding.etSpecialTitle.getText().toString().trim());
            // Tax numbers are trimmed and upper-cased, so "91ab" is sent as "91AB". The other
            // fields are only trimmed.
            invoiceTitle.setTaxNumber(binding.etSpecialTaxNumber.getText().toString().trim().toUpperCase());
            invoiceTitle.setAddress(binding.etSpecialAddress.getText().toString().trim());
            invoiceTitle.setTelephoneNum(binding.etSpecialPhone.getText().toString().trim());
            invoiceTitle.setBankName(binding.etSpecialBankName.getText().toString().trim());
            invoiceTitle.setBankAccount(binding.etSpecialBankAccount.getText().toString().trim());
        } else if ("01".equals(invoiceType)) {
            // The organisation's optional fields are sent even when empty. They are then empty
            // strings, not absent.
            invoiceTitle.setInvoiceTitle(binding.etOrgTitle.getText().toString().trim());
            invoiceTitle.setTaxNumber(binding.etOrgTaxNumber.getText().toString().trim().toUpperCase());
            invoiceTitle.setAddress(binding.etOrgAddress.getText().toString().trim());
            invoiceTitle.setTelephoneNum(binding.etOrgPhone.getText().toString().trim());
            invoiceTitle.setBankName(binding.etOrgBankName.getText().toString().trim());
            invoiceTitle.setBankAccount(binding.etOrgBankAccount.getText().toString().trim());
        } else {
            // A person header carries only its title, besides type, line and email.
            invoiceTitle.setInvoiceTitle(binding.etPersonTitle.getText().toString().trim());
        }
        invoiceTitle.setEmail(binding.etEmail.getText().toString().trim());

        // Both presenter paths show loading and end in showSaveResult. The fallback returns the
        // bean directly.
        if (fromType == 3) {
            showLoading();
            mPresenter.updateInvoiceTitle(orderId, money, invoiceTitle);
        } else if (fromType == 2) {
            showLoading();
            mPresenter.saveInvoiceTitle(orderId, money, invoiceTitle);
        } else {
            Intent intent = new Intent();
            intent.putExtra("invoiceTitle", invoiceTitle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * The server message is shown whatever the status. Only status "01" posts the "refresh" event
     * and closes the screen.
     */
    @Override
    public void showSaveResult(CommonBean commonBean) {
        showMessage(commonBean.getMessage());
        if ("01".equals(commonBean.getStatus())) {
            EventBus.getDefault().post(new EventMessage("refresh", null));
            finish();

            // A replacement also closes InvoiceDetailActivity, so the user does not land on the
            // detail of the replaced invoice.
            if (fromType == 3) {
                ActivityUtils.finishActivity(InvoiceDetailActivity.class);
            }
        }
    }

    /**
     * Resets invoiceLine to "p" and takes invoiceType from the bean. A "b" bean is applied only
     * when invoiceLineEnabled is true. Otherwise only the email and the bean's invoiceType change,
     * and no form section is switched.
     */
    private void applyInvoiceTitle(InvoiceTitleListBean invoiceTitleListBean) {
        invoiceLine = "p";
        invoiceType = invoiceTitleListBean.getInvoiceType();
        // The header's own email wins over the user's stored email. If both are empty, the field
        // keeps its current text.
        if (!TextUtils.isEmpty(invoiceTitleListBean.getEmail())) {
            binding.etEmail.setText(invoiceTitleListBean.getEmail());
        } else if (!TextUtils.isEmpty(userInfo.getEmail())) {
            binding.etEmail.setText(userInfo.getEmail());
        }
        if ("b".equals(invoiceTitleListBean.getInvoiceLine())) {
            if (invoiceLineEnabled) {
                invoiceLine = "b";
                // selectSpecialInvoice goes through selectOrgInvoice, so invoiceType ends as "01"
                // whatever the bean held.
                selectSpecialInvoice(true);
                binding.etSpecialTitle.setText(invoiceTitleListBean.getInvoiceTitle());
                binding.etSpecialTaxNumber.setText(invoiceTitleListBean.getTaxNumber());
                binding.etSpecialAddress.setText(invoiceTitleListBean.getAddress());
                binding.etSpecialPhone.setText(invoiceTitleListBean.getTelephoneNum());
                binding.etSpecialBankName.setText(invoiceTitleListBean.getBankName());
                binding.etSpecialBankAccount.setText(invoiceTitleListBean.getBankAccount());
            }
        } else {
            // selectPersonInvoice must come after selectOrdinaryType. The latter calls
            // selectOrgInvoice, which overwrites invoiceType with "01".
            if ("00".equals(invoiceType)) {
                selectOrdinaryType(true);
                binding.etPersonTitle.setText(invoiceTitleListBean.getInvoiceTitle());
                selectPersonInvoice(true);
            } else {
                // Collapses first, then expands if any optional field is non-empty. Example:
                // address empty but phone set leaves the section open.
                expanded = false;
                setExpanded(false);
                selectOrdinaryType(true);
                binding.etOrgTitle.setText(invoiceTitleListBean.getInvoiceTitle());
                binding.etOrgTaxNumber.setText(invoiceTitleListBean.getTaxNumber());
                // Empty optional fields are cleared explicitly, so values from an earlier header
                // do not remain.
                if (TextUtils.isEmpty(invoiceTitleListBean.getAddress())) {
                    binding.etOrgAddress.setText("");
                } else {
                    binding.etOrgAddress.setText(invoiceTitleListBean.getAddress());
                    expanded = true;
                    setExpanded(true);
                }
                if (TextUtils.isEmpty(invoiceTitleListBean.getTelephoneNum())) {
                    binding.etOrgPhone.setText("");
                } else {
                    binding.etOrgPhone.setText(invoiceTitleListBean.getTelephoneNum());
                    expanded = true;
                    setExpanded(true);
                }
                if (TextUtils.isEmpty(invoiceTitleListBean.getBankName())) {
                    binding.etOrgBankName.setText("");
                } else {
                    binding.etOrgBankName.setText(invoiceTitleListBean.getBankName());
                    expanded = true;
                    setExpanded(true);
                }
                if (TextUtils.isEmpty(invoiceTitleListBean.getBankAccount())) {
                    binding.etOrgBankAccount.setText("");
                } else {
                    binding.etOrgBankAccount.setText(invoiceTitleListBean.getBankAccount());
                    expanded = true;
                    setExpanded(true);
                }
            }
        }
    }

    /**
     * Writes into the "b" group when invoiceLine is "b", otherwise into the organisation group.
     * The person group is never filled here.
     */
    private void fillForm(InvoiceTitleListBean bean) {
        // Set before setText so the debounced event from the title write is consumed by the
        // watcher instead of starting a new lookup.
        suppressTextWatch = true;
        if ("b".equals(invoiceLine)) {
            binding.etSpecialTitle.setText(bean.getInvoiceTitle());
            binding.etSpecialTaxNumber.setText(bean.getTaxNumber());
            binding.etSpecialAddress.setText(bean.getAddress());
            binding.etSpecialPhone.setText(bean.getTelephoneNum());
            binding.etSpecialBankName.setText(bean.getBankName());
            binding.etSpecialBankAccount.setText(bean.getBankAccount());
        } else {
            binding.etOrgTitle.setText(bean.getInvoiceTitle());
            binding.etOrgTaxNumber.setText(bean.getTaxNumber());
            binding.etOrgAddress.setText(bean.getAddress());
            binding.etOrgPhone.setText(bean.getTelephoneNum());
            binding.etOrgBankName.setText(bean.getBankName());
            binding.etOrgBankAccount.setText(bean.getBankAccount());

            // Only expands, never collapses. A suggestion with no optional data leaves the section
            // as it was.
            if (!TextUtils.isEmpty(bean.getAddress())
                    || !TextUtils.isEmpty(bean.getTelephoneNum())
                    || !TextUtils.isEmpty(bean.getBankName())
                    || !TextUtils.isEmpty(bean.getBankAccount())) {
                expanded = true;
                setExpanded(true);
            }
        }
    }

    /**
     * An empty list leaves the popup unchanged, so an open popup keeps its previous entries.
     */
    @Override
    public void showInvoiceTitleList(List<InvoiceTitleListBean> list) {
        if (!list.isEmpty()) {
            // The filter text is read from the field for the current invoiceLine, not from the
            // field that triggered the lookup.
            String filterText = "b".equals(invoiceLine) ? binding.etSpecialTitle.getText().toString().trim() : binding.etOrgTitle.getText().toString().trim();
            popupView.setInvoiceTitles(list, filterText);

            if (!popupView.isShown()) {
                popupView.show();
            }
        }
    }

    /**
     * Each selector passes whether its option is not yet selected. selectOrdinaryType and
     * selectSpecialInvoice do nothing when given false, so tapping the active one is a no-op.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any tap on a selector closes the keyboard before the layout changes.
        KeyboardUtils.hideSoftInput(this);
        if (view.getId() == R.id.tvOrg) {
            selectOrgInvoice(!"01".equals(invoiceType));
        } else if (view.getId() == R.id.tvPerson) {
            selectPersonInvoice(!"00".equals(invoiceType));
        } else if (view.getId() == R.id.tvOrdinaryInvoice) {
            selectOrdinaryType(!"p".equals(invoiceLine));
        } else if (view.getId() == R.id.tvSpecialInvoice) {
            selectSpecialInvoice(!"b".equals(invoiceLine));
        } else if (view.getId() == R.id.tvExpand) {
            // The view is switched to the negated state, then the field is flipped to match.
            // Example: expanded false shows the section and leaves expanded true.
            setExpanded(!expanded);
            this.expanded = !expanded;
        }
    }

    /**
     * Changes only the label and the visibility of layoutMoreOptions. Callers must keep the
     * expanded field in sync.
     */
    private void setExpanded(boolean expand) {
        if (expand) {
            binding.tvExpand.setText("收起");
            binding.layoutMoreOptions.setVisibility(View.VISIBLE);
        } else {
            binding.tvExpand.setText("更多选填项");
            binding.layoutMoreOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Switching to "p" always restores the person button, hides the "b" section and falls back to
     * the organisation type.
     */
    private void selectOrdinaryType(boolean ordinaryInvoice) {
        if (ordinaryInvoice) {
            invoiceLine = "p";
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.tvPerson.setVisibility(View.VISIBLE);
            binding.layoutSpecialInfo.setVisibility(View.GONE);
            selectOrgInvoice(true);
        }
    }

    /**
     * Sets invoiceType to "01" and shows the organisation section whatever argument is passed.
     */
    private void selectOrgInvoice(boolean org) {
        invoiceType = "01";
        binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
        binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
        binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
        binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
        binding.layoutOrgInfo.setVisibility(View.VISIBLE);
        binding.layoutPersonInfo.setVisibility(View.GONE);
    }

    /**
     * Sets invoiceType to "00" and shows the person section whatever argument is passed.
     */
    private void selectPersonInvoice(boolean person) {
        invoiceType = "00";
        binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
        binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
        binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
        binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
        binding.layoutOrgInfo.setVisibility(View.GONE);
        binding.layoutPersonInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Only the organisation type is allowed with "b", so the person button is hidden.
     */
    private void selectSpecialInvoice(boolean specialInvoice) {
        if (specialInvoice) {
            invoiceLine = "b";
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.tvPerson.setVisibility(View.GONE);
            selectOrgInvoice(true);
            // Must follow selectOrgInvoice, which has just made layoutOrgInfo visible again.
            binding.layoutOrgInfo.setVisibility(View.GONE);
            binding.layoutSpecialInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on the main thread, so it can write the form directly. Only the "select_invoice" type
     * is handled. The bundle must carry a serializable "invoice".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage event) {
        Bundle bundle = event.getBundle();
        if ("select_invoice".equals(event.getType())) {
            // The flag is set only when applyInvoiceTitle writes a watched title field (the "b" or
            // organisation title), so that text does not start a suggestion lookup.
            InvoiceTitleListBean selected = (InvoiceTitleListBean) bundle.getSerializable("invoice");
            // Example: a selected "b" header while invoiceLineEnabled is false sets the flag to
            // false. In that case applyInvoiceTitle writes no title field, and there is no text
            // change to skip.
            suppressTextWatch = "b".equals(selected.getInvoiceLine()) ? invoiceLineEnabled : !"00".equals(selected.getInvoiceType());
            applyInvoiceTitle(selected);
        }
    }
}
