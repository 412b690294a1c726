/*
 * Lists the user's current seals in one unpaged load, refreshed through the base class's resume
 * hook. From here the user can start making a seal through a type-choice dialog, or open the
 * history page from the title bar's right text. Tapping a row opens its detail page by sealId, and
 * the delete button asks for confirmation before the presenter's deleteSeal. CancelAdapt is the
 * AndroidAutoSize marker that opts this activity out of screen-size adaptation.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.seal.R;
import com.calreren.ztb.seal.mvp.model.UserSealListModel;
import com.calreren.ztb.seal.mvp.presenter.UserSealListPresenter;
import com.calreren.ztb.seal.mvp.view.adapter.UserSealAdapter;
import com.calreren.ztb.seal.mvp.view.widget.UserSealMakeTypeDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import app.dialog.binding.CommonActivityRefreshListBinding;

import contract.SealListView;

import router.RouteNavigator;


/**
 * 我的印章列表
 */
@Route(path = "/seal/UserSealListActivity")
public class UserSealListActivity extends ZTBBaseListActivity<UserSealListPresenter, SealInfoBean> implements SealListView, CancelAdapt {


    /**
     * Assigned only in getContentView; the list getters and listeners rely on it.
     */
    CommonActivityRefreshListBinding binding;

    @Override
    protected String getPageTitle() {
        return "个人印章";
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected boolean isDisableLoadMore() {
        // Load-more is off because loadListData ignores the page and loadSealList takes no page.
        return true;
    }

    @Override
    protected BaseQuickAdapter<SealInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        return new UserSealAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected void onResumeRefresh() {
        // Each time the base class calls this hook, the whole list is reloaded, so seals made or
        // deleted elsewhere show up.
        refreshList();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }


    @Override
    protected void loadListData(int page) {
        // The page number is unused; every load fetches the full list.
        mPresenter.loadSealList();
    }

    @Override
    protected void initLHView() {
        binding.tvRegister.setVisibility(View.VISIBLE);
        binding.tvRegister.setText("制作印章");
        // The title bar's right text becomes the entry to the history page wired up in
        // initLHListener.
        getTitleBar().getRightTextView().setText("制作记录");
    }

    @Override
    protected void initLHListener() {
        // The make button is debounced by the library helper, while the delete button below uses
        // the project's isFastClick check.
        ClickUtils.applySingleDebouncing(binding.tvRegister, this::showMakeTypeDialog);

        baseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete child view is handled; other child clicks are ignored.
                if (view.getId() == R.id.btn_delete) {
                    if (util.ClickUtils.isFastClick()) {
                        return;
                    }
                    new ZTBAlertDialog.AlertBuilder(mContext)
                            .setTitle("确定删除此印章？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The seal id is read from the adapter at the tapped position
                                    // when the user confirms.
                                    mPresenter.deleteSeal(baseAdapter.getItem(position).getSealId());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();

                }
            }
        });

        // Opens the history list with no extras; that page starts on its "01" tab.
        getTitleBar().getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator
                        .getInstance()
                        .build("/seal/UserSealHistoryListActivity").navigation();
            }
        });

        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail page receives only the seal id of the tapped row.
                RouteNavigator
                        .getInstance()
                        .build("/seal/SealDetailActivity")
                        .withString("sealId", baseAdapter.getItem(position).getSealId())
                        .navigation();
            }
        });
    }

    @Override
    public void initContract() {
        mPresenter = new UserSealListPresenter(new UserSealListModel(), this);
    }

    @Override
    public void showSealList(List<SealInfoBean> sealInfoBeanList) {
        addData(sealInfoBeanList);
    }

    @Override
    public void refreshList() {
        super.refreshList();
    }


    /**
     * 展示制作方式选择弹窗
     */
    private void showMakeTypeDialog(View view) {
        // A new dialog is built on every tap; how the user picks the making method is left to that
        // dialog.
        new UserSealMakeTypeDialog(mContext).show();
    }

}
