/*
 * Search screen for operation records. After 500 ms it focuses the search box and opens the
 * keyboard. Edits to the text, debounced by 500 ms, call refreshList. loadListData decides between
 * showing an empty page, clearing the list for a blank query, or asking the presenter for one page
 * of matches. The presenter then passes the matches back through showOperationRecords. The three
 * injected fields are filled from the intent by the generated injector.
 */
package com.calreren.ztb.scan.mvp.view.activity.record;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;
import com.calreren.ztb.scan.mvp.model.ScanOperationOperationModel;
import com.calreren.ztb.scan.mvp.presenter.record.ScanOperationSearchPresenter;
import com.calreren.ztb.scan.mvp.view.adapter.ScanOperationRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import operationrecord.OperationSearchView;

import binding.ScanOperationSearchBinding;

@Route(path = "/scan/ScanOperationSearchActivity")
public class ScanOperationSearchActivity extends ZTBBaseListActivity<ScanOperationSearchPresenter,
        ScanOperationRecordBean> implements OperationSearchView {

    /**
     * Set in getContentView; the init, listener and load methods all read views from it, so
     * inflation has to happen before them.
     */
    ScanOperationSearchBinding binding;

    /**
     * May be null, in which case the search request is sent with a null org id.
     */
    @Autowired
    OrgInfoBean orgInfo;
    /**
     * Passed both to the presenter query and to the adapter; the adapter shows the operator column
     * only for "00".
     */
    @Autowired
    String dataType;
    /**
     * When true and orgInfo is null, loadListData shows an empty page and never queries.
     */
    @Autowired
    boolean isOrg;

    @Override
    protected View getContentView() {
        binding = ScanOperationSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new ScanOperationSearchPresenter(new ScanOperationOperationModel(), this);
    }

    @Override
    protected String getPageTitle() {
        return "操作记录";
    }

    @Override
    protected void initLHView() {
        //延迟弹起键盘
        binding.etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.etSearch.setFocusable(true);
                binding.etSearch.setFocusableInTouchMode(true);
                binding.etSearch.requestFocus();
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(binding.etSearch, 0);
            }
        }, 500);
    }

    @Override
    protected void initLHListener() {
        binding.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN keeps one Enter press, which sends both down and up events,
                // from hiding the keyboard twice. Returning false lets the EditText still handle
                // the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(ScanOperationSearchActivity.this);
                }
                return false;
            }
        });
        // Debounce emits off the UI thread, so events are moved to the main thread before the list
        // is touched. The initial event, sent on subscribe, is dropped.
        RxTextView.textChangeEvents(binding.etSearch).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent event) throws Exception {
                // A debounced event can arrive after the screen has been closed, so the list is
                // only refreshed while the activity is alive.
                if (!isDestroyed()){
                    refreshList();
                }
            }
        });
    }

    @Override
    protected void loadListData(int page) {
        if (isOrg && orgInfo == null) {
            showEmptyPage();
            return;
        }
        // The query is trimmed, so text of only spaces counts as empty: the list gets null data
        // and is hidden.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            addData(null);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The same trimmed text is sent; with no orgInfo the org id argument is null.
            mPresenter.searchOperationRecords(page, orgInfo != null ? orgInfo.getOrgId() : null, dataType, binding.etSearch.getText().toString().trim());
        }
    }

    @Override
    public void showOperationRecords(List<ScanOperationRecordBean> data) {
        // Callback from the presenter with the page of results.
        addData(data);
    }

    @Override
    protected BaseQuickAdapter<ScanOperationRecordBean, BaseViewHolder> getBaseQuickAdapter() {
        // A new adapter is built from the current dataType on each call.
        return new ScanOperationRecordAdapter(dataType);
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }
}
