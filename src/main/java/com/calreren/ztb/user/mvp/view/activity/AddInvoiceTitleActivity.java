/*
 * Lets the user create, edit or delete an invoice title (发票抬头). The user picks ordinary ("p") or
 * special ("b") kind and, for ordinary, unit ("01") or personal ("00") type. The route fills
 * invoiceTitle and isEdit, and initData asks the presenter to load data. showInvoiceTitle then
 * decides whether the special kind is offered and calls loadInvoiceTitle to prefill the form.
 * Typing in a unit title field triggers a debounced search whose results appear in a popup, and
 * picking a result runs fillForm. Submit checks the fields that belong to the chosen kind and
 * type, then hands them to the presenter; the success callbacks post a "refresh" event and close
 * the page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.InvoiceTitleListView;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.AddInvoiceTitleModel;
import com.calreren.ztb.user.mvp.presenter.AddInvoiceTitlePresenter;
import com.calreren.ztb.user.mvp.view.widget.SelectInvoicePopupView;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.lxj.xpopup.XPopup;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding2.widget.RxTextView;
import util.IdNumberMaskTransformation;
import user.binding.AddInvoiceTitleBinding;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/my/AddInvoiceTitleActivity")
public class AddInvoiceTitleActivity extends ZTBBaseLoadingPageActivity<AddInvoiceTitlePresenter> implements InvoiceTitleListView {

    private AddInvoiceTitleBinding binding;

    /**
     * Built in initView and used by both title listeners and fillForm, so initView must have run
     * before initListener.
     */
    private SelectInvoicePopupView invoicePopup;

    private String invoiceKind = "p"; //发票种类：p-普通发票、b-专用发票
    private String invoiceType = "01"; //01-单位、00-个人
    private boolean expanded = false; //展开更多选填项
    /**
     * Set only by showInvoiceTitle. While false, the special tab is not made visible unless an
     * existing special title is being edited.
     */
    private boolean specialLineEnabled = false; //专票功能是否开通
    /**
     * One-shot flag shared by both title listeners: fillForm sets it, and the next debounced text
     * event clears it instead of starting a search.
     */
    private boolean filled = false; //刚从列表选中填充，跳过下一次搜索

    @Autowired
    InvoiceTitleListBean invoiceTitle;

    @Autowired
    boolean isEdit;

    @Override
    protected View getContentView() {
        binding = AddInvoiceTitleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // isEdit is already injected from the route when the title is requested, so the route
        // decides the page title.
        return isEdit ? "修改发票抬头" : "添加发票抬头";
    }

    @Override
    public void initContract() {
        mPresenter = new AddInvoiceTitlePresenter(new AddInvoiceTitleModel(), this);
    }

    @Override
    public void initData() {
        // The form is not populated here; that happens when the presenter answers through
        // showInvoiceTitle.
        mPresenter.loadInvoiceTitles();
    }

    @Override
    public void initListener() {
        // debounce emits on a background scheduler, so observeOn moves the callback to the main
        // thread before it touches views. skip(1) drops the first value that survives the
        // debounce, normally the field's initial content emitted on subscription.
        RxTextView.textChangeEvents(binding.etOrgTitle)
                .debounce(1200, TimeUnit.MILLISECONDS) // 间隔时间1.2s
                .skip(1)// 第一次不响应
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        // A debounced event can arrive after the page has closed, and the views
                        // must not be touched then.
                        if(!isDestroyed()) {
                            // Example: picking a result in the popup sets the title text, and that
                            // change produces one event. The event only resets filled, so the
                            // popup is not reopened with a search for the text just chosen.
                            if(!filled) {
                                if (textChangeEvent.text().toString().trim().length() > 0) {
                                    mPresenter.searchInvoiceTitles(binding.etOrgTitle.getText().toString().trim());
                                } else {
                                    // Clearing the field hides any open result list instead of
                                    // searching for an empty string.
                                    if (invoicePopup.isShown()) {
                                        invoicePopup.dismiss();
                                    }
                                }
                            } else {
                                filled = false;
                            }
                        }
                    }
                });
        // Same pipeline as above, for the special-invoice title field.
        RxTextView.textChangeEvents(binding.etSpecialTitle)
                .debounce(1200, TimeUnit.MILLISECONDS) // 间隔时间1.2s
                .skip(1)// 第一次不响应
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        if(!isDestroyed()) {
                            if(!filled) {
                                if (textChangeEvent.text().toString().trim().length() > 0) {
                                    mPresenter.searchInvoiceTitles(binding.etSpecialTitle.getText().toString().trim());
                                } else {
                                    if (invoicePopup.isShown()) {
                                        invoicePopup.dismiss();
                                    }
                                }
                            } else {
                                filled = false;
                            }
                        }
                    }
                });
        invoicePopup.setOnSelectedListener(this::fillForm);
        binding.tvOrg.setOnClickListener(this);
        binding.tvPerson.setOnClickListener(this);
        binding.tvOrdinaryInvoice.setOnClickListener(this);
        binding.tvSpecialInvoice.setOnClickListener(this);
        binding.tvExpand.setOnClickListener(this);
        // Both buttons share one debounced handler, so a quick double tap cannot submit or open
        // the delete dialog twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.btnSubmit, binding.btnCancel}, (v) -> {
            if (v.getId() == R.id.btnSubmit) {
                // Validation follows the kind first and then the type. Special requires all six
                // special fields, a unit title needs a title and a tax number, and a personal
                // title needs a title that does not contain "公司". The first empty field stops
                // submission with its own message.
                if("b".equals(invoiceKind)){
                    if (TextUtils.isEmpty(binding.etSpecialTitle.getText().toString().trim())) {
                        showMessage("请填写抬头名称");
                        return;
                    } else if (TextUtils.isEmpty(binding.etSpecialTaxNumber.getText().toString().trim())) {
                        showMessage("请填写单位税号");
                        return;
                    } else if (TextUtils.isEmpty(binding.etSpecialAddress.getText().toString().trim())) {
                        showMessage("请填写注册地址");
                        return;
                    } else if (TextUtils.isEmpty(binding.etSpecialPhone.getText().toString().trim())) {
                        showMessage("请填写注册电话");
                        return;
                    } else if (TextUtils.isEmpty(binding.etSpecialBankName.getText().toString().trim())) {
                        showMessage("请填写开户银行");
                        return;
                    } else if (TextUtils.isEmpty(binding.etSpecialBankAccount.getText().toString().trim())) {
                        showMessage("请填写银行账号");
                        return;
                    }
                } else {
                    if ("01".equals(invoiceType)) {
                        if (TextUtils.isEmpty(binding.etOrgTitle.getText().toString().trim())) {
                            showMessage("请填写抬头名称");
                            return;
                        } else if (TextUtils.isEmpty(binding.etTaxNumber.getText().toString().trim())) {
                            showMessage("请填写单位税号");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(binding.etPersonTitle.getText().toString().trim())) {
                            showMessage("请填写抬头名称");
                            return;
                        } else if (binding.etPersonTitle.getText().toString().trim().contains("公司")) {
                            showMessage("如需开具单位发票，请选择单位类型");
                            return;
                        }
                    }
                }
                // The two branches below are only reached after validation passed. invoiceTitle is
                // non-null here once loadInvoiceTitle has run; in add mode its id comes from the
                // empty bean created there.
                showLoading();
                if("b".equals(invoiceKind)){
                    // Tax numbers are upper-cased before sending. A special title always goes with
                    // invoiceType "01", because selectSpecialInvoice forces the unit type.
                    mPresenter.addInvoiceTitle(binding.etSpecialTitle.getText().toString().trim(), binding.etSpecialTaxNumber.getText().toString().trim().toUpperCase(),
                            binding.etSpecialAddress.getText().toString().trim(), binding.etSpecialPhone.getText().toString().trim(),
                            binding.etSpecialBankName.getText().toString().trim(), binding.etSpecialBankAccount.getText().toString().trim(), invoiceType, invoiceKind, invoiceTitle.getId());
                } else if ("00".equals(invoiceType)){
                    // A personal title sends only its name; every other field is an empty string.
                    mPresenter.addInvoiceTitle(binding.etPersonTitle.getText().toString().trim(), "", "" , "", "", "", invoiceType, invoiceKind, invoiceTitle.getId());
                } else {
                    mPresenter.addInvoiceTitle(binding.etOrgTitle.getText().toString().trim(), binding.etTaxNumber.getText().toString().trim().toUpperCase(),
                            binding.etAddress.getText().toString().trim(), binding.etPhone.getText().toString().trim(),
                            binding.etBankName.getText().toString().trim(), binding.etBankAccount.getText().toString().trim(), invoiceType, invoiceKind, invoiceTitle.getId());
                }
            } else if (v.getId() == R.id.btnCancel) {
                // The cancel button is only made visible in edit mode, where it is labelled 删除. It
                // asks for confirmation before deleting.
                KeyboardUtils.hideSoftInput(this);
                new ZTBAlertDialog.AlertBuilder(this).setTitle("确定删除该发票抬头么？")
                        .setPositiveButton("确定", this::deleteInvoiceTitle)
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    @Override
    public void initView() {
        // A TransformationMethod changes only how the tax number is displayed. getText, which
        // submit reads, still returns the typed characters.
        binding.etSpecialTaxNumber.setTransformationMethod(new IdNumberMaskTransformation());
        binding.etTaxNumber.setTransformationMethod(new IdNumberMaskTransformation());
        binding.tvTip.setText("电子发票与纸质普通发票具有同等法律效力。");
        // The popup is anchored under the title area and lets touches pass through without taking
        // focus, so the user can keep typing while results are shown.
        invoicePopup = (SelectInvoicePopupView) new XPopup.Builder(mContext)
                .atView(binding.llTitleAnchor)
                .isViewMode(true)
                .hasShadowBg(false)
                .isClickThrough(true)
                .autoFocusEditText(false)
                .asCustom(new SelectInvoicePopupView(mContext));
        showContentPage();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        KeyboardUtils.hideSoftInput(this);
        // Each toggle passes whether the tapped option differs from the current one. Tapping the
        // already-selected option, e.g. tvOrg while invoiceType is "01", calls
        // selectOrgInvoice(false) and changes nothing.
        if(v.getId() == R.id.tvOrg){
            selectOrgInvoice(!"01".equals(invoiceType));
        }else if(v.getId() == R.id.tvPerson){
            selectPersonInvoice(!"00".equals(invoiceType));
        }else if(v.getId() == R.id.tvOrdinaryInvoice){
            selectOrdinaryInvoice(!"p".equals(invoiceKind));
        }else if(v.getId() == R.id.tvSpecialInvoice){
            selectSpecialInvoice(!"b".equals(invoiceKind));
        }else if(v.getId() == R.id.tvExpand){
            expanded = !expanded;
            updateExpandLabel();
        }
    }

    /**
     * 选择普通发票
     */
    private void selectOrdinaryInvoice(boolean check) {
        // Switching back to ordinary always resets the type to unit, because
        // selectOrgInvoice(true) runs at the end.
        if(check) {
            invoiceKind = "p";
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.tvPerson.setVisibility(View.VISIBLE);
            binding.llSpecialInfo.setVisibility(View.GONE);
            selectOrgInvoice(true);
        }
    }

    /**
     * 选择专用发票
     */
    private void selectSpecialInvoice(boolean check) {
        // The order matters here. selectOrgInvoice(true) sets invoiceType to "01" and shows
        // llOrgInfo, and only afterwards is llOrgInfo hidden in favour of the special block.
        if(check){
            invoiceKind = "b";
            binding.tvSpecialInvoice.setBackground(ContextCompat.getDrawable(this, com.calreren.ztb.common.R.drawable.btn_blue_stroke_small));
            binding.tvSpecialInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvOrdinaryInvoice.setBackground(ContextCompat.getDrawable(this, com.calreren.ztb.common.R.drawable.btn_gray_small));
            binding.tvOrdinaryInvoice.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.tvPerson.setVisibility(View.GONE);
            selectOrgInvoice(true);
            binding.llOrgInfo.setVisibility(View.GONE);
            binding.llSpecialInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择单位发票
     */
    private void selectOrgInvoice(boolean check) {
        if(check){
            invoiceType = "01";
            binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.llOrgInfo.setVisibility(View.VISIBLE);
            binding.llPersonInfo.setVisibility(View.GONE);
        }
    }

    /**
     * 选择个人发票
     */
    private void selectPersonInvoice(boolean check) {
        if(check){
            invoiceType = "00";
            binding.tvPerson.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_selcted));
            binding.tvPerson.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.blue_common));
            binding.tvOrg.setBackground(ContextCompat.getDrawable(this, R.drawable.user_btn_invoice_normal));
            binding.tvOrg.setTextColor(ContextCompat.getColor(this, com.calreren.ztb.common.R.color.text_gray));
            binding.llOrgInfo.setVisibility(View.GONE);
            binding.llPersonInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载发票抬头信息
     */
    private void loadInvoiceTitle() {
        // A null bean, as left by a missing route extra, means add mode. A fresh bean is stored so
        // later calls to getId have an object to read.
        if (ObjectUtils.isEmpty(invoiceTitle)) {
            invoiceTitle = new InvoiceTitleListBean();
            binding.btnSubmit.setText("添加发票抬头");
        } else {
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.btnCancel.setText("删除");
            binding.btnSubmit.setText("确认修改");
            // Any kind other than "b" is handled as ordinary by the branches below and by submit.
            invoiceKind = invoiceTitle.getInvoiceLine();
            if ("b".equals(invoiceKind)) {
                // An existing special title keeps its tab visible even when the special kind is
                // not enabled. The dialog then lets the user either leave or keep editing.
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);
                if (!specialLineEnabled) {
                    new ZTBAlertDialog.AlertBuilder(this).setTitle("提示").setMessage("增值税专用发票功能暂不可用。是否继续修改").
                            setPositiveButton("退出", this::exitPage).
                            setNegativeButton("继续修改", null).show();
                }
                selectSpecialInvoice(true);
                binding.etSpecialTitle.setText(invoiceTitle.getInvoiceTitle());
                binding.etSpecialTaxNumber.setText(invoiceTitle.getTaxNumber());
                binding.etSpecialAddress.setText(invoiceTitle.getAddress());
                binding.etSpecialPhone.setText(invoiceTitle.getTelephoneNum());
                binding.etSpecialBankName.setText(invoiceTitle.getBankName());
                binding.etSpecialBankAccount.setText(invoiceTitle.getBankAccount());

            } else {
                // Type "01" fills the unit fields; any other value falls through to the personal
                // form.
                invoiceType = invoiceTitle.getInvoiceType();
                if ("01".equals(invoiceType)) {
                    selectOrgInvoice(true);
                    binding.etOrgTitle.setText(invoiceTitle.getInvoiceTitle());
                    binding.etTaxNumber.setText(invoiceTitle.getTaxNumber());
                    // Any non-empty optional field opens the extra-options block so the saved
                    // value is visible; empty ones leave it collapsed.
                    if (!TextUtils.isEmpty(invoiceTitle.getAddress())) {
                        binding.etAddress.setText(invoiceTitle.getAddress());
                        expanded = true;
                        updateExpandLabel();
                    }
                    if (!TextUtils.isEmpty(invoiceTitle.getTelephoneNum())) {
                        binding.etPhone.setText(invoiceTitle.getTelephoneNum());
                        expanded = true;
                        updateExpandLabel();
                    }
                    if (!TextUtils.isEmpty(invoiceTitle.getBankName())) {
                        binding.etBankName.setText(invoiceTitle.getBankName());
                        expanded = true;
                        updateExpandLabel();
                    }
                    if (!TextUtils.isEmpty(invoiceTitle.getBankAccount())) {
                        binding.etBankAccount.setText(invoiceTitle.getBankAccount());
                        expanded = true;
                        updateExpandLabel();
                    }
                } else {
                    selectPersonInvoice(true);
                    binding.etPersonTitle.setText(invoiceTitle.getInvoiceTitle());
                }

            }
        }
    }

    @Override
    public void showInvoiceTitle(InvoiceTitleListBean invoiceTitle) {
        // The parameter shadows the route field and only decides specialLineEnabled. A null or
        // empty answer leaves the special kind disabled, and the form is still filled from the
        // route's bean.
        if(ObjectUtils.isNotEmpty(invoiceTitle)) {
            specialLineEnabled = "01".equals(invoiceTitle.getIsInvoiceLine());
            if (specialLineEnabled) {
                binding.tvSpecialInvoice.setVisibility(View.VISIBLE);
            }
        }
        loadInvoiceTitle();
    }

    @Override
    public void showInvoiceTitleList(List<InvoiceTitleListBean> invoiceTitles) {
        // An empty result list leaves the popup as it is. Otherwise the results are filtered
        // against the title field of the current kind.
        if (!invoiceTitles.isEmpty()) {
            String keyword = "b".equals(invoiceKind)?binding.etSpecialTitle.getText().toString().trim():binding.etOrgTitle.getText().toString().trim();
            invoicePopup.setInvoiceTitles(invoiceTitles, keyword);
            if (!invoicePopup.isShown()) {
                invoicePopup.show();
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        showMessage("操作成功");
        // Other screens listening for "refresh" reload before this page finishes; the delete
        // callback below posts the same event.
        EventBus.getDefault().post(new EventMessage("refresh", null));
        finish();
    }

    @Override
    public void showEmptyState() {
        showMessage("删除成功");
        EventBus.getDefault().post(new EventMessage("refresh", null));
        finish();
    }

    /**
     * 删除发票抬头
     */
    private void deleteInvoiceTitle(DialogInterface dialog, int which) {
        // The dialog arguments are ignored. The id comes from the bean being edited.
        showLoading();
        mPresenter.deleteInvoiceTitle(invoiceTitle.getId());
    }

    /**
     * 更新展开更多选填项的标签
     */
    private void updateExpandLabel(){
        if(expanded){
            binding.tvExpand.setText("收起");
            binding.llMoreOptions.setVisibility(View.VISIBLE);
        }else{
            binding.tvExpand.setText("更多选填项");
            binding.llMoreOptions.setVisibility(View.GONE);
        }
    }

    /**
     * 填充表单
     */
    private void fillForm(InvoiceTitleListBean invoiceTitle){
        // Set before setText so the text change this causes does not trigger another search.
        filled = true;
        if("b".equals(invoiceKind)){
            binding.etSpecialTitle.setText(invoiceTitle.getInvoiceTitle());
            binding.etSpecialTaxNumber.setText(invoiceTitle.getTaxNumber());
            binding.etSpecialAddress.setText(invoiceTitle.getAddress());
            binding.etSpecialPhone.setText(invoiceTitle.getTelephoneNum());
            binding.etSpecialBankName.setText(invoiceTitle.getBankName());
            binding.etSpecialBankAccount.setText(invoiceTitle.getBankAccount());
        }else{
            // The ordinary branch fills the unit fields whatever the current type, because only
            // unit title fields trigger searches.
            binding.etOrgTitle.setText(invoiceTitle.getInvoiceTitle());
            binding.etTaxNumber.setText(invoiceTitle.getTaxNumber());
            binding.etAddress.setText(invoiceTitle.getAddress());
            binding.etPhone.setText(invoiceTitle.getTelephoneNum());
            binding.etBankName.setText(invoiceTitle.getBankName());
            binding.etBankAccount.setText(invoiceTitle.getBankAccount());
            // The block opens when any optional field has a value and is never collapsed here, so
            // an earlier expansion survives.
            if(!TextUtils.isEmpty(invoiceTitle.getAddress()) || !TextUtils.isEmpty(invoiceTitle.getTelephoneNum())
                    || !TextUtils.isEmpty(invoiceTitle.getBankName()) || !TextUtils.isEmpty(invoiceTitle.getBankAccount())){
                expanded = true;
                updateExpandLabel();
            }
        }
    }

    /**
     * The signature matches the dialog's button listener so it can be passed as a method
     * reference.
     */
    private void exitPage(DialogInterface dialog, int which){
        finish();
    }

}
