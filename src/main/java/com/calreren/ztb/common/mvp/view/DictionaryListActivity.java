/*
 * Shows a list of dictionary entries and returns the tapped one through the event bus. Where the
 * list comes from and what the title says depend on two launch parameters. fromType 1 loads the
 * phone area-code dictionary through the presenter. Otherwise, dicType 1 loads the presenter's
 * dictionary list, and any other value shows the idTypeList the caller passed in. Presenter
 * results reach showDictionaryList and are appended with addData, and paging is turned off through
 * isDisableLoadMore.
 */
package com.calreren.ztb.common.mvp.view;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.mvp.model.DictionaryListModel;
import com.calreren.ztb.common.mvp.presenter.DictionaryListPresenter;
import com.calreren.ztb.common.mvp.view.adapter.DictionaryListAdapter;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.dialog.binding.CommonActivityDictionaryListBinding;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import contract.DictionaryListView;

/**
 * Lets the user pick one dictionary entry and hands it back through the event bus rather than an
 * activity result, then closes the screen.
 */
@Route(path = "/public/DictionaryListActivity")
public class DictionaryListActivity extends ZTBBaseListActivity<DictionaryListPresenter, DictionaryBean> implements DictionaryListView {

    private CommonActivityDictionaryListBinding binding;

    /**
     * A value of 1 means the area-code picker, and it takes priority over dicType both in the
     * title and in which data is loaded.
     */
    @Autowired
    int fromType;

    /**
     * A value of 1 selects the country and region list and the "area" event tag; any other value
     * means the id-type list.
     */
    @Autowired
    int dicType;

    /**
     * These caller-supplied entries are used only when fromType and dicType are both not 1, and
     * nothing is fetched in that case.
     */
    @Autowired
    ArrayList<DictionaryBean> idTypeList;

    @Override
    protected View getContentView() {
        binding = CommonActivityDictionaryListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHView() {

    }

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected void initLHListener() {
        // The listener reacts to clicks on a row's child views, not to whole-row clicks.
        baseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // the event tag depends on which dictionary was picked from
            String tag = "area";
            if (dicType != 1) {
                tag = "idType";
            }
            // The same tag serves as both the event name and the bundle key. For example, dicType
            // 2 posts an "idType" event that carries the bean under "idType".
            bundle.putSerializable(tag, baseAdapter.getData().get(position));
            EventBus.getDefault().post(new EventMessage(tag, bundle));
            finish();
        });
    }

    @Override
    public void initContract() {
        mPresenter = new DictionaryListPresenter(new DictionaryListModel(), this);
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No pull-to-refresh layout is supplied for this list.
        return null;
    }

    @Override
    protected String getPageTitle() {
        // fromType is checked first, so fromType 1 gives the area-code title whatever dicType is.
        return fromType == 1 ? "选择国家和地区" : dicType == 1 ? "国家和地区" : "证件类型";
    }

    @Override
    protected BaseQuickAdapter<DictionaryBean, BaseViewHolder> getBaseQuickAdapter() {
        return new DictionaryListAdapter(fromType, dicType);
    }

    @Override
    protected void loadListData(int pageNum) {
        // pageNum is ignored because each branch loads the whole list at once.
        if (fromType == 1) {
            mPresenter.loadDictionary("phone_area_code");
        } else {
            if (dicType == 1) {
                mPresenter.loadDictionaryList();
            } else {
                addData(idTypeList);
            }
        }
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void showDictionaryList(List<DictionaryBean> data) {
        addData(data);
    }
}
