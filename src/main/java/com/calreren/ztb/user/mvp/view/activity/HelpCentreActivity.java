/*
 * Shows a searchable help centre. The presenter loads groups, each holding a list of dictionary
 * entries, and they are shown through HelpCentreAdapter. Typing a query swaps the RecyclerView to
 * a flat HotProblemAdapter of matching entries, with duplicates removed by value. Clearing the
 * query swaps the grouped adapter back. Search filters only the groups already held by the grouped
 * adapter and sends no request. An item chosen from either adapter goes through onDictSelected,
 * which reads the item's remark JSON to pick a video player or a web page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.HelpCentreView;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.user.bean.HelpCentreBean;
import com.calreren.ztb.user.bean.RemarkBean;
import com.calreren.ztb.user.mvp.model.HelpCentreModel;
import com.calreren.ztb.user.mvp.presenter.HelpCentrePresenter;
import com.calreren.ztb.user.mvp.view.adpter.HelpCentreAdapter;
import com.calreren.ztb.user.mvp.view.adpter.HotProblemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import user.binding.ActivityListBinding;

import router.RouteNavigator;

@Route(path = "/my/HelpCentreActivity")
public class HelpCentreActivity extends ZTBBaseListActivity<HelpCentrePresenter, HelpCentreBean> implements HelpCentreView, HelpCentreAdapter.OnDictSelectListener {

    private ActivityListBinding binding;

    private HotProblemAdapter hotProblemAdapter;

    @Override
    protected boolean isDisableLoadMore() {
        // Load more is off; loadListData ignores the page and fetches the whole list in one call.
        return true;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected BaseQuickAdapter<HelpCentreBean, BaseViewHolder> getBaseQuickAdapter() {
        HelpCentreAdapter mAdapter = new HelpCentreAdapter();
        mAdapter.setOnDictSelectListener(this);
        return mAdapter;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No pull-to-refresh layout is given to the base list.
        return null;
    }

    @Override
    protected View getContentView() {
        binding = ActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "帮助中心";
    }

    /**
     * Presenter callback that passes the loaded groups to the base list.
     */
    @Override
    public void showHelpCentreList(List<HelpCentreBean> list) {
        addData(list);
    }

    @Override
    public void initContract() {
        mPresenter = new HelpCentrePresenter(new HelpCentreModel(), this);
    }

    @Override
    protected void initLHView() {
        // Created once and kept in a field so the search handler can swap it into the
        // RecyclerView. Its item clicks use the same onDictSelected path as entries inside a
        // group.
        hotProblemAdapter = new HotProblemAdapter();
        hotProblemAdapter.setOnItemClickListener((adapter, view, position) ->
                onDictSelected(hotProblemAdapter.getData().get(position)));
    }

    @Override
    protected void initLHListener() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed, so a query of only spaces counts as empty.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                    // Restores the grouped adapter and passes its current groups back through
                    // addData; no new request is made.
                    recyclerView.setAdapter(baseAdapter);
                    addData(baseAdapter.getData());
                    // The empty view shows "no data" when not searching and "nothing found for"
                    // the query when searching, so it matches the current mode.
                    setEmptyContent(R.mipmap.icon_data_empty, "暂无数据");
                } else {
                    recyclerView.setAdapter(hotProblemAdapter);
                    filterHelpCentre();
                    setEmptyContent(R.mipmap.icon_search_empty, "没有找到“" + binding.etSearch.getText().toString().trim() + "”相关的内容");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //点击了键盘搜索
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // On Enter key-down the soft keyboard is hidden. Returning false lets the EditText
            // still handle the key itself.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(HelpCentreActivity.this);
                }
            }
            return false;
        });
    }

    @Override
    protected void loadListData(int page) {
        // With an empty query the list is fetched from the presenter; with a query, a refresh just
        // re-runs the local filter.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            mPresenter.loadHelpCentres();
        } else {
            filterHelpCentre();
        }
    }

    /**
     * Collects every entry, across all groups, whose value contains the trimmed query, using a
     * case-sensitive substring match. Entries with equal values are kept only once, and the first
     * one found wins. For example, group A has "pay" and "refund", group B has "refund", and the
     * query is "ref": the result is a single "refund".
     */
    private void filterHelpCentre() {
        List<DictionaryBean> problems = new ArrayList<>();
        for (HelpCentreBean bean : baseAdapter.getData()) {
            for (DictionaryBean dictionaryBean : bean.getDictList()) {
                if (dictionaryBean.getDictValue().contains(binding.etSearch.getText().toString().trim())) {
                    boolean isExist = false;
                    for (DictionaryBean problem : problems) {
                        if (problem.getDictValue().equals(dictionaryBean.getDictValue())) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        problems.add(dictionaryBean);
                    }
                }
            }
        }

        // The page state is set here directly because this adapter's data does not pass through
        // the base addData.
        hotProblemAdapter.setNewData(problems);
        if (problems.size() == 0) {
            mLoadingPage.showEmpty();
        } else {
            mLoadingPage.showSuccess();
        }
    }

    @Override
    public void onDictSelected(DictionaryBean dictionaryBean) {
        // The remark holds JSON. A type of "01" opens the video player and any other type opens
        // the web page. The item's value becomes the title, and the remark's url is the target.
        RemarkBean remarkBean = GsonUtils.fromJson(dictionaryBean.getRemark(), RemarkBean.class);
        String url = "01".equals(remarkBean.getType()) ? "/public/VideoPlayerActivity" : "/public/PublicWebViewActivity";
        RouteNavigator.getInstance()
                .build(url)
                .withString("title", dictionaryBean.getDictValue())
                .withString("url", remarkBean.getUrl())
                .navigation();
    }
}
