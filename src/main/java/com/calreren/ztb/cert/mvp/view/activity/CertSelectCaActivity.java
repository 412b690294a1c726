/*
 * Shows a one-page list of certificate CA entries passed in through routing, and pre-marks the
 * entry whose code equals certCode. When the user taps an entry, only that entry is marked, it is
 * posted on the event bus under the "cert" tag, and the screen closes. The base list class calls
 * the hooks. getContentView must run before getRecyclerView and initLHView, because both read the
 * binding it sets. loadListData feeds the whole list in one call.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.cert.bean.CertCaBean;
import com.calreren.ztb.cert.mvp.view.adapter.CertSelectCaAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import app.dialog.binding.CommonActivityListBinding;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import commonview.AboutUsView;

@Route(path = "/cert/CertSelectCaActivity")
public class CertSelectCaActivity extends ZTBBaseListActivity<CommonPresenter, CertCaBean> implements AboutUsView {

    @Autowired
    String                      certCode;
    @Autowired
    ArrayList<CertCaBean>       certList;
    private CommonActivityListBinding binding;

    @Override
    protected BaseQuickAdapter<CertCaBean, BaseViewHolder> getBaseQuickAdapter() {
        return new CertSelectCaAdapter();
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return null;
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    protected String getPageTitle() {
        return "选择数字证书";
    }

    @Override
    protected boolean isDisableLoadMore() {
        // Load-more is off because every entry arrives at once with the intent.
        return true;
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initLHListener() {
        // Selection is matched by cert code, not by position, so every entry sharing the tapped
        // code is marked and all others are cleared.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (CertCaBean certCaBean : baseAdapter.getData()) {
                if (certCaBean.getCertCode().equals(baseAdapter.getItem(position).getCertCode())) {
                    certCaBean.setSelected(true);
                } else {
                    certCaBean.setSelected(false);
                }
            }
            baseAdapter.notifyDataSetChanged();

            // The tapped bean travels serialized in a Bundle under "certCa"; the "cert" tag on the
            // message lets receivers pick it out.
            Bundle bundle = new Bundle();
            bundle.putSerializable("certCa", baseAdapter.getData().get(position));
            EventBus.getDefault().post(new EventMessage("cert", bundle));
            // Closes right after posting, so the choice is handed back only through the event.
            finish();
        });
    }

    @Override
    protected void initLHView() {
        binding.llHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadListData(int pageIndex) {

        // pageIndex is not used. With an empty certCode nothing is pre-selected. Entries are only
        // ever set to selected here, never cleared, so a bean already flagged stays flagged.
        if (!TextUtils.isEmpty(certCode)) {

            for (CertCaBean certCaBean : certList) {
                if (certCaBean.getCertCode().equals(certCode)) {
                    certCaBean.setSelected(true);
                }
            }
        }

        // Hands the whole list, with its pre-selection, to the base adapter in a single call.
        addData(certList);
    }
}
