/*
 * Shows a flat, searchable list of help entries whose source depends on fromType. loadListData
 * picks one of three dictionary codes, and the presenter returns the entries through showProblems,
 * which caches them in problems and displays them. A query filters that cache locally by
 * substring, and clearing the query shows the cache again without a request. Tapping an item reads
 * its remark JSON to open a video player or a web page. fromType comes from the launching intent
 * and sets both the dictionary and the title.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.HotProblemView;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.bean.RemarkBean;
import com.calreren.ztb.user.mvp.model.HotProblemModel;
import com.calreren.ztb.user.mvp.presenter.HotProblemPresenter;
import com.calreren.ztb.user.mvp.view.adpter.HotProblemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import user.binding.ActivityListBinding;

import router.RouteNavigator;

@Route(path = "/my/HotProblemActivity")
public class HotProblemActivity extends ZTBBaseListActivity<HotProblemPresenter, DictionaryBean> implements HotProblemView {

    private ActivityListBinding binding;

    /**
     * 来源类型，决定加载的字典
     * 1：blade_help_person
     * 2：blade_help_org
     * 其他：blade_help_scan
     */
    @Autowired
    int fromType;

    /**
     * Last unfiltered list from the presenter; the filter always reads from it. It stays null
     * until the first load, and filterProblems does nothing while it is null.
     */
    private List<DictionaryBean> problems;

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> getBaseQuickAdapter() {
        return new HotProblemAdapter();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return null;
    }

    @Override
    protected View getContentView() {
        binding = ActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        // The default fromType of 0, and any value except 2, gives the general title.
        return fromType == 2 ? "企业帮助中心" : "帮助中心";
    }

    @Override
    public void showProblems(List<DictionaryBean> list) {
        // Also called when the query is cleared, to show the cached list again from memory.
        problems = list;
        addData(list);
    }

    @Override
    public void initContract() {
        mPresenter = new HotProblemPresenter(new HotProblemModel(), this);
    }

    @Override
    protected void initLHListener() {
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A remark type of "01" opens the video player and anything else opens the web page,
            // with the item's value as the title.
            RemarkBean remarkBean = GsonUtils.fromJson(baseAdapter.getItem(position).getRemark(), RemarkBean.class);
            String url = "01".equals(remarkBean.getType()) ? "/public/VideoPlayerActivity" : "/public/PublicWebViewActivity";
            RouteNavigator.getInstance()
                    .build(url)
                    .withString("title", baseAdapter.getItem(position).getDictValue())
                    .withString("url", remarkBean.getUrl())
                    .navigation();
        });
    }

    @Override
    protected void initLHView() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                    showProblems(problems);
                    setEmptyContent(R.mipmap.icon_data_empty, "暂无数据");
                } else {
                    filterProblems();
                    setEmptyContent(R.mipmap.icon_search_empty, "没有找到“" + binding.etSearch.getText().toString().trim() + "”相关的内容");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击了键盘搜索
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(HotProblemActivity.this);
                }
            }
            return false;
        });
    }

    @Override
    protected void loadListData(int page) {
        if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            // Maps fromType to a dictionary code: 1 and 2 have their own codes, and every other
            // value, including the default 0, uses the scan code.
            if (fromType == 1) {
                mPresenter.loadHotProblems("blade_help_person");
            } else if (fromType == 2) {
                mPresenter.loadHotProblems("blade_help_org");
            } else {
                mPresenter.loadHotProblems("blade_help_scan");
            }
        } else {
            // With a query in the box, a refresh filters the cache again instead of fetching.
            filterProblems();
        }
    }

    private void filterProblems() {
        if (problems == null) {
            return;
        }
        List<DictionaryBean> filterProblems = new ArrayList<>();
        for (DictionaryBean bean : problems) {
            // Case-sensitive substring match: the query "pay" matches "payment" and "repay" but
            // not "Pay". Duplicate values are kept.
            if (bean.getDictValue().contains(binding.etSearch.getText().toString().trim())) {
                filterProblems.add(bean);
            }
        }
        // Filtered results go to addData directly, not through showProblems, so the cache still
        // holds the full list.
        addData(filterProblems);
    }
}
