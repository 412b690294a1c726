/*
 * Lists the handling records for one certificate platform, whose data arrive as routed extras.
 * loadListData asks the presenter for records using the platform's org id and code plus a type
 * derived from fromType. The presenter hands results back through onDataLoaded, which appends them
 * to the list managed by the list base class. Load-more is disabled, so a single request fills the
 * list. The register button opens the payment screen, passing orgInfo along unchanged.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.cert.mvp.model.CertDetailModel;
import com.calreren.ztb.cert.mvp.presenter.CertDetailPresenter;
import com.calreren.ztb.cert.mvp.view.adapter.CertDetailAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import contract.CertDetailView;

import app.dialog.binding.CommonActivityRefreshListBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/cert/CertDetailActivity")
public class CertDetailActivity 
        extends ZTBBaseListActivity<CertDetailPresenter, CertPlatformBean> 
        implements CertDetailView {

    /**
     * Must be non-null by the time loadListData runs, because its org id and code are read there.
     */
    @Autowired
    CertPlatformBean platform;
    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;

    private CommonActivityRefreshListBinding binding;
    
    @Override
    protected View getContentView() {
        binding = CommonActivityRefreshListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "办理记录";
    }

    @Override
    public void initContract() {
        mPresenter = new CertDetailPresenter(new CertDetailModel(), this);
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Returning true disables paging for this list.
     */
    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter<CertPlatformBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertDetailAdapter();
    }

    @Override
    protected void initLHView() {
    }

    @Override
    protected void loadListData(int page) {
        // The page argument is not passed on. For fromType 1 the type sent is "01", and for any
        // other value, including 0, it is "00".
        mPresenter.loadCertDetail(platform.getOrgId(),fromType == 1 ? "01" : "00",platform.getPlatformCode());
    }

    @Override
    public void onDataLoaded(List<CertPlatformBean> data) {
        // Appends the returned records through the base class's addData rather than replacing the
        // list.
        addData(data);
    }

    @Override
    protected void initLHListener() {
        binding.tvRegister.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/cert/CertPayActivity")
                    .withSerializable("orgInfo",orgInfo)
                    .navigation();
        });
    }

}
