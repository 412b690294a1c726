/*
 * Lists the management groups of an organization and returns the one the user taps through the
 * EventBus. loadListData asks the presenter for the groups of orgId, filtered by isAllowJoin, and
 * showOrgGroupOrBankItems receives them. It pre-marks the group named by the "group" extra and
 * adds the list to the base list screen. Load-more is turned off, so there is one page. A tap
 * marks only that group as selected, posts it under "group" and closes the screen.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import com.calreren.ztb.org.mvp.model.OrgSelectGroupModel;
import com.calreren.ztb.org.mvp.presenter.OrgSelectGroupPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgSelectGroupAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import app.contract.OrgGroupOrBankListView;
import app.dialog.binding.CommonActivityListBinding;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

@Route(path = "/org/OrgSelectGroupActivity")
public class OrgSelectGroupActivity extends ZTBBaseListActivity<OrgSelectGroupPresenter, OrgGroupOrBankBean> implements OrgGroupOrBankListView {
    private CommonActivityListBinding binding;
    @Autowired
    String orgId;
    @Autowired
    String group;
    @Autowired
    String isAllowJoin;

    @Override
    protected BaseQuickAdapter<OrgGroupOrBankBean, BaseViewHolder> getBaseQuickAdapter() {
        return new OrgSelectGroupAdapter();
    }


    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No refresh layout is provided, so this screen offers no pull-to-refresh.
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSelectGroupPresenter(new OrgSelectGroupModel(), OrgSelectGroupActivity.this);
    }


    @Override
    protected void initLHListener() {
        // Marks only the tapped group as selected by matching groupId, clears every other group,
        // then posts the tapped item and finishes.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
           List<OrgGroupOrBankBean> listData = baseAdapter.getData();
           for(OrgGroupOrBankBean bankBean : listData){
               if(bankBean.getGroupId().equals(baseAdapter.getItem(position).getGroupId())){
                   bankBean.setSelected(true);
               }else{
                   bankBean.setSelected(false);
               }
           }
            baseAdapter.notifyDataSetChanged();
            Bundle bundle = new Bundle();
            bundle.putSerializable("group",baseAdapter.getData().get(position));
            EventBus.getDefault().post(new EventMessage("group",bundle));
            finish();
        });
    }

    @Override
    protected void initLHView() {

    }

    @Override
    protected View getContentView() {
        binding = CommonActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isDisableLoadMore() {
        // With load-more disabled, the list is loaded once and the presenter's full result is the
        // only page.
        return true;
    }

    @Override
    protected void loadListData(int page) {
        // The page argument is ignored; every call requests the whole group list for orgId and
        // isAllowJoin.
        mPresenter.loadGroups(orgId, isAllowJoin);
    }



    @Override
    protected String getPageTitle() {
        return "选择管理组";
    }

    @Override
    public void showOrgGroupOrBankItems(List<OrgGroupOrBankBean> list) {
        // With no "group" extra nothing is pre-selected; otherwise each group whose id equals it
        // is flagged, and all others keep their flag as loaded.
        if(!TextUtils.isEmpty(group)){
            for (OrgGroupOrBankBean groupBean : list){
                if(groupBean.getGroupId().equals(group)){
                   groupBean.setSelected(true);
                }
            }
        }
        // The marked list goes to the base class's addData to be displayed.
        addData(list);
    }
}
