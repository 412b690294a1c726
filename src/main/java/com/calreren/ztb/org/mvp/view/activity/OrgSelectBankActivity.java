/*
 * Shows a searchable, letter-indexed list of banks and returns the one the user taps to whoever
 * listens on the EventBus. The presenter loads banks for the current search text and calls back
 * showOrgGroupOrBankList. That method rewrites each bank's index letter and sorts the list so
 * common banks come first and "#" comes last. The adapter, the side letter index, the sticky
 * category divider and the scroll helper all work from this sorted order. Search reruns when Enter
 * is pressed or when typing pauses, and a footer and a button both open the register-type screen
 * with orgId.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.widget.IndexView;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.mvp.model.OrgSelectBankModel;
import com.calreren.ztb.org.mvp.presenter.OrgSelectBankPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.bank.binding.OrgSelectBankBinding;
import app.contract.OrgGroupOrBankView;
import app.util.AppUtils;
import app.util.LetterIndexUtils;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import adapter.BankListAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

@Route(path = "/org/OrgSelectBankActivity")
public class OrgSelectBankActivity extends ZTBBaseLoadingPageActivity<OrgSelectBankPresenter> implements OrgGroupOrBankView {
    @Autowired
    String orgId;
    /**
     * Inflated in getContentView; every view below is reached through it.
     */
    private OrgSelectBankBinding binding;
    private BankListAdapter bankAdapter;
    /**
     * Only the last tapped bank is kept; it is also what gets posted before the activity closes.
     */
    private OrgGroupOrBankBean selectedBank;

    /**
     * Created at the end of initView; the letter index and the sticky divider read it when they
     * scroll or draw.
     */
    private BGARVVerticalScrollHelper scrollHelper;

    @Override
    protected View getContentView() {
        binding = OrgSelectBankBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectBankPresenter(new OrgSelectBankModel(), OrgSelectBankActivity.this);
    }

    @Override
    public void initData() {
        // Passes the trimmed search text, so a blank box and one holding only spaces send the same
        // query.
        mPresenter.loadBanks(binding.searchInput.getText().toString().trim());
    }

    @Override
    public void initListener() {
        binding.registerButton.setOnClickListener(this::openRegisterTypeSelect);
        // Reads bankAdapter, which is created in initView, so this listener setup has to run after
        // initView.
        bankAdapter.setOnRVItemClickListener((parent, itemView, position)-> {
            selectedBank = bankAdapter.getItem(position);
            List<OrgGroupOrBankBean> listData = bankAdapter.getData();
            for(OrgGroupOrBankBean bankBean : listData){
                // Marks exactly the banks whose bankId matches the tapped one and clears all
                // others, so only one bank shows as selected.
                if(bankBean.getBankId().equals(selectedBank.getBankId())){
                bankBean.setSelected(true);
                }else{
                bankBean.setSelected(false);
                }
            }
            bankAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bank",selectedBank);
            // Listeners receive the bank under the "bank" key both as the event tag and inside the
            // bundle; the screen then closes.
            EventBus.getDefault().post(new EventMessage("bank",bundle));
            finish();
        });
        binding.searchInput.setOnKeyListener((v,keyCode,event)->{
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(this);
                initData();
            }
            // Returning false leaves the key event unconsumed, so the input still handles Enter
            // normally after the search starts.
            return false;
        });
        // Search again once typing pauses, skipping the initial event
        RxTextView.textChangeEvents(binding.searchInput).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                // A debounced event can arrive after the screen was closed, and reloading then
                // would touch a destroyed activity.
                if (!isDestroyed()) {
                    initData();
                }
            }
        });
    }

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard opens, so the letter index and
        // list keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        bankAdapter = new BankListAdapter(binding.recyclerView);
        View headerView = View.inflate(mContext, R.layout.org_footer_select_bank, null);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        headerView.findViewById(R.id.tvApplyAuth).setOnClickListener(v->com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/org/OrgRegisterTypeSelect")
                .withString("orgId", orgId)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation());
        // The inflated layout is added as a footer, so the apply link always appears below the
        // last bank.
        bankAdapter.addFooterView(headerView);
        binding.recyclerView.setAdapter(bankAdapter.getHeaderAndFooterAdapter());
        binding.letterIndexView.setTipTv(binding.letterTip);
        binding.letterIndexView.setDelegate(new IndexView.SelectionDelegate() {
            @Override
            public void onIndexChanged(IndexView letterIndexView, String paramString) {
                // Only the first character of the chosen index entry is used; -1 means no bank has
                // that letter.
                int pos = bankAdapter.getPositionForLetter(paramString.charAt(0));
                if (pos != -1) scrollHelper.smoothScrollToPosition(pos);
            }
        });
        this.binding.letterIndexView.setVisibility(View.VISIBLE);
        final BGADivider.SuspensionCategoryDelegate categoryDecoration = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                // Banks marked "*" are the common ones, and their sticky header shows the label
                // "常用银行" (common banks) instead of the raw marker.
                if("*".equals(bankAdapter.getItem(position).getBelongLetter())){
                   return "常用银行";
                }
                return bankAdapter.getItem(position).getBelongLetter();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return bankAdapter.isCategoryFirstItem(position);
            }

            @Override
            public void initCategoryAttr() {
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // Lets the sticky header follow the first visible row, so the header always names
                // the section at the top of the list.
                return scrollHelper.findFirstVisibleItemPosition();
            }
        };
        // The divider is indented 20 dp on the left and 0 on the right, and draws the sticky
        // category headers through the delegate above.
        binding.recyclerView.addItemDecoration(BGADivider.newDrawableDivider(com.calreren.ztb.common.R.drawable.shape_divider).setStartSkipCount(0).setMarginLeftResource(com.calreren.ztb.common.R.dimen.dp_20).setMarginRightResource(com.calreren.ztb.common.R.dimen.dp_0).setDelegate(categoryDecoration));
        scrollHelper = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                // Gives the helper the sticky header height so it can allow for that header when
                // scrolling to a letter.
                return categoryDecoration.getCategoryHeight();
            }
        });
    }

    private void openRegisterTypeSelect(View view) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/org/OrgRegisterTypeSelect")
                .withString("orgId",orgId).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }

    @Override
    public void showOrgGroupOrBankList(List<OrgGroupOrBankBean> data) {
        showContentPage();
        // An empty result hides the list and shows the search text in a message saying no matching
        // bank was found.
        if (data.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setText("未搜索到“" + binding.searchInput.getText().toString().trim() + "”相关的银行");
        } else {
            for (OrgGroupOrBankBean bankBean : data) {
                // Each bank's letter is uppercased and passed through
                // LetterIndexUtils.toIndexLetter so it lines up with the side index entries.
                bankBean.setBelongLetter(LetterIndexUtils.toIndexLetter(bankBean.getBelongLetter().toUpperCase()));
                // A bank with inCommonUse "01" gets "*" in place of its letter, which puts it in
                // the common group at the top.
                if ("01".equals(bankBean.getInCommonUse()))
                    bankBean.setBelongLetter("*");
            }
            // Sorting must finish before setData, because the category headers and the letter
            // lookups use adapter positions.
            Collections.sort(data, new OrgSelectBankActivity.BankLetterComparator());
            bankAdapter.setData(data);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getPageTitle() {
        return "选择开户行";
    }

    /**
     * Orders banks by belongLetter: "*" first, "#" last, and all others by uppercase string order.
     * For example, B, #, *, A sorts to *, A, B, #.
     */
    public class BankLetterComparator implements Comparator<OrgGroupOrBankBean> {

        @Override
        public int compare(OrgGroupOrBankBean o1, OrgGroupOrBankBean o2) {
            // A null entry compares equal to anything, so it stays where the stable sort leaves
            // it.
            if(o1==null ||o2 == null){
                return 0;
            }
            if("*".equals(o1.getBelongLetter())&&!"*".equals(o2.getBelongLetter())){
                return -1;
            }
            if(!"*".equals(o1.getBelongLetter())&&"*".equals(o2.getBelongLetter())){
                return 1;
            }
            // The "*" checks come before these, so a "*" bank still sorts ahead of a "#" bank.
            if("#".equals(o1.getBelongLetter())&&!"#".equals(o2.getBelongLetter())){
                return 1;
            }
            if(!"#".equals(o1.getBelongLetter())&&"#".equals(o2.getBelongLetter())){
                return -1;
            }

            // Banks sharing a letter compare as 0, so Collections.sort keeps their incoming order
            // within that letter.
            return o1.getBelongLetter().toUpperCase().compareTo(o2.getBelongLetter().toUpperCase());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a touch down outside the focused view the keyboard is hidden; the event is still
        // passed to super, so taps on the list keep working.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isTouchOutsideView(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
