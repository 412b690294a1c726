/*
 * Lists the platforms that support the legal representative seal, using the base list activity's
 * loading and adapter handling. The base class calls loadListData, the presenter fetches the whole
 * list, and showPlatforms hands the rows to addData for the LegalSealSupportPlatformAdapter to
 * bind. Load-more is disabled and no refresh layout is supplied, so the list is fetched as a
 * single page.
 */
package com.calreren.ztb.seal.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.seal.mvp.model.LegalSealSupportPlatformModel;
import com.calreren.ztb.seal.mvp.presenter.LegalSealSupportPlatformPresenter;
import com.calreren.ztb.seal.mvp.view.adapter.LegalSealSupportPlatformAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import seal.binding.LegalSupportPlatformBinding;
import sealcontract.LegalSealSupportPlatformView;

@Route(path = "/seal/LegalSealSupportPlatformActivity")
public class LegalSealSupportPlatformActivity
        extends ZTBBaseListActivity<LegalSealSupportPlatformPresenter, PlatformInfoBean>
        implements LegalSealSupportPlatformView {

    LegalSupportPlatformBinding binding;

    @Override
    protected View getContentView() {
        binding = LegalSupportPlatformBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHView() {

    }

    @Override
    protected void initLHListener() {

    }

    @Override
    public void initContract() {
        mPresenter = new LegalSealSupportPlatformPresenter(new LegalSealSupportPlatformModel(), this);
    }

    @Override
    protected boolean isDisableLoadMore() {
        // Returning true means the list never asks for a second page, so only the first
        // loadListData call fetches data.
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "法定代表人章使用说明";
    }

    @Override
    protected void loadListData(int start) {
        // The start offset is ignored because the presenter returns every platform at once.
        mPresenter.loadSupportPlatforms();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // Null means the screen has no pull-to-refresh container.
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.listView;
    }

    @Override
    protected BaseQuickAdapter<PlatformInfoBean, BaseViewHolder> getBaseQuickAdapter() {
        return new LegalSealSupportPlatformAdapter();
    }

    @Override
    public void showPlatforms(List<PlatformInfoBean> list) {
        // Rows are appended through the base class rather than replacing those already shown.
        addData(list);
    }
}
