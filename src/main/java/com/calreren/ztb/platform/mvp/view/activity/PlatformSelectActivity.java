/*
 * Lists trading platforms found by name and returns the one the user taps. A search runs on Enter,
 * or 500 ms after typing stops, through the presenter's loadPlatforms. showPlatforms receives the
 * results, maps each item to an index letter, moves bought items into a "*" group, marks the
 * earlier selection, sorts the list and fills the adapter. The side letter index and the sticky
 * category headers scroll the list through one shared BGARVVerticalScrollHelper. A tap re-marks
 * the rows, posts the choice on EventBus under "select_platform" and closes the screen without any
 * confirmation.
 */
package com.calreren.ztb.platform.mvp.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import binding.ActivitySelectBinding;

import app.util.LetterIndexUtils;

import bc.IPlatformSelectView;

import cn.bingoogolapple.baseadapter.BGADivider;

import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.widget.IndexView;
import com.calreren.ztb.platform.mvp.model.PlatformSelectModel;
import com.calreren.ztb.platform.mvp.presenter.PlatformSelectPresenter;

import dc.PlatformAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.Consumer;

import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * Reached through the ARouter path /platform/PlatformSelectActivity; unlike the payment screen, it
 * takes no orgId.
 */
@Route(path = "/platform/PlatformSelectActivity")
public class PlatformSelectActivity extends ZTBBaseLoadingPageActivity<PlatformSelectPresenter> implements IPlatformSelectView {

    /**
     * Built in initView and used afterwards by initListener, the index delegate, the header
     * delegate and onItemClick, so initView has to come first.
     */
    private PlatformAdapter adapter;
    /**
     * Set last in initView; the index and header callbacks that call it must not fire before then.
     */
    private BGARVVerticalScrollHelper scrollHelper;
    /**
     * The incoming selection, or null. It is used to pre-mark matching rows in showPlatforms and
     * is replaced by the tapped item in onItemClick.
     */
    @Autowired
    PlatformInfoBean selectedPlatform;
    /**
     * Inflated in getContentView; initView reads it at once, so getContentView must already have
     * run.
     */
    ActivitySelectBinding binding;

    @Override
    public void initView() {
        // Pans the window instead of resizing it when the keyboard appears, so the list and index
        // keep their size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置RecyclerView的Adapter
        adapter = new PlatformAdapter(binding.listView);
        binding.listView.setAdapter(adapter);
        binding.stickyIndexView.setTipTv(binding.stickyTipText);
        binding.stickyIndexView.setDelegate(new IndexView.SelectionDelegate() {
            @Override
            public void onIndexChanged(IndexView indexView, String letter) {
                // The first character of the touched label is looked up in the adapter, and -1 (no
                // row with that letter) leaves the scroll position unchanged.
                int position = adapter.getPositionForLetter(letter.charAt(0));
                if (position != -1) {
                    scrollHelper.smoothScrollToPosition(position);
                }
            }
        });
        binding.stickyIndexView.setVisibility(View.VISIBLE);
        //向列表中添加CategoryDecoration
        BGADivider.SuspensionCategoryDelegate categoryDecoration = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected int getFirstVisibleItemPosition() {
                return scrollHelper.findFirstVisibleItemPosition();
            }

            @Override
            public void initCategoryAttr() {
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isCategoryFirstItem(position);
            }

            @Override
            protected String getCategoryName(int position) {
                // "*" is the marker showPlatforms gives bought items; the header shows 最近购买 for
                // them and the plain letter for every other group.
                if ("*".equals(adapter.getItem(position).getBelongLetter())) {
                    return "最近购买";
                }
                return adapter.getItem(position).getBelongLetter();
            }
        };
        // The divider is drawn from the very first item, inset by dp_80 on the left, and carries
        // the floating category header delegate.
        binding.listView.addItemDecoration(BGADivider.newDrawableDivider(R.drawable.shape_divider)
                .setStartSkipCount(0).setMarginLeftResource(R.dimen.dp_80)
                .setMarginRightResource(R.dimen.dp_0)
                .setDelegate(categoryDecoration));
        // The helper reads the header height from the category decoration through this delegate.
        scrollHelper = BGARVVerticalScrollHelper.newInstance(binding.listView, new BGARVVerticalScrollHelper.SimpleDelegate() {
            @Override
            public int getCategoryHeight() {
                return categoryDecoration.getCategoryHeight();
            }
        });
    }

    @Override
    public void initListener() {
        binding.searchEditText.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        binding.searchEditText.setHint("请输入交易平台名称");
        // The initial event for the current text is skipped, so typing alone triggers searches.
        // Bursts of changes collapse into one query 500 ms after the last keystroke.
        RxTextView.textChangeEvents(binding.searchEditText)
                .skip(1L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        // Stops a late debounced event from running initData on a destroyed
                        // activity.
                        if (!isDestroyed()) {
                            initData();
                        }
                    }
                });

        adapter.setOnRVItemClickListener((parent, itemView, position) -> onItemClick(parent, itemView, position));
    }

    @Override
    public void initData() {
        // Only the trimmed search text is sent, and an all-blank box searches with an empty name.
        mPresenter.loadPlatforms(binding.searchEditText.getText().toString().trim());
    }

    @Override
    public void initContract() {
        mPresenter = new PlatformSelectPresenter(new PlatformSelectModel(), this);
    }

    /**
     * Acts only on Enter key-down, hiding the keyboard and searching at once. The false return
     * lets the key still reach default handling.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(PlatformSelectActivity.this);
            initData();
        }
        return false;
    }

    /**
     * Every row is re-marked by comparing its code with the tapped item's code, so earlier marks
     * are cleared and rows that share the tapped code are all marked.
     */
    private void onItemClick(ViewGroup parent, View itemView, int position) {
        selectedPlatform = adapter.getItem(position);
        for (PlatformInfoBean datum : adapter.getData()) {
            if (datum.getPlatformCode().equals(selectedPlatform.getPlatformCode())) {
                datum.setSelected(true);
            } else {
                datum.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        // The choice is returned over EventBus: the bean goes into a Bundle under "platform",
        // wrapped in an EventMessage tagged "select_platform". finish() follows right away.
        Bundle data = new Bundle();
        data.putSerializable("platform", selectedPlatform);
        EventBus.getDefault().post(new EventMessage("select_platform", data));
        finish();
    }

    @Override
    public void showPlatforms(List<PlatformInfoBean> data) {
        // The content page comes first in both branches, and the empty layout then stands in for
        // the list when there are no results.
        showContentPage();
        if (data.size() == 0) {
            binding.listView.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.emptyText.setText("未搜索到“" + binding.searchEditText.getText().toString().trim() + "”相关的交易平台");
        } else {
            for (PlatformInfoBean datum : data) {
                // Letters are upper-cased and mapped to index letters, and items with isBuyed "01"
                // are then moved to the "*" group instead of their own letter.
                datum.setBelongLetter(LetterIndexUtils.toIndexLetter(datum.getBelongLetter().toUpperCase()));
                if ("01".equals(datum.getIsBuyed())) {
                    datum.setBelongLetter("*");
                }
                if (ObjectUtils.isNotEmpty(selectedPlatform) && datum.getPlatformCode().equals(selectedPlatform.getPlatformCode())) {
                    datum.setSelected(true);
                }
            }
            // Sorting after the letter rewrite puts the "*" rows at the top and the "#" rows at
            // the bottom.
            Collections.sort(data, new PlatformInfoComparator());
            adapter.setData(data);
            binding.listView.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        // Inflates the binding before initView touches any view.
        binding = ActivitySelectBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Orders "*" before everything, "#" after everything, and the rest alphabetically by
     * upper-cased letter; for example [C, #, *, A] becomes [*, A, C, #]. A null on either side
     * counts as equal.
     */
    public class PlatformInfoComparator implements Comparator<PlatformInfoBean> {
        public int compare(PlatformInfoBean o1, PlatformInfoBean o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            if ("*".equals(o1.getBelongLetter()) && !"*".equals(o2.getBelongLetter())) {
                return -1;
            } else if (!"*".equals(o1.getBelongLetter()) && "*".equals(o2.getBelongLetter())) {
                return 1;
            }
            if ("#".equals(o1.getBelongLetter()) && !"#".equals(o2.getBelongLetter())) {
                return 1;
            } else if (!"#".equals(o1.getBelongLetter()) && "#".equals(o2.getBelongLetter())) {
                return -1;
            } else {
                return o1.getBelongLetter().toUpperCase().compareTo(o2.getBelongLetter().toUpperCase());
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "选择交易平台";
    }

}
