/*
 * Shows the certificate platforms of one kind. fromType 0 means the personal list, fetched through
 * loadCerts; any other value means the organisation list, fetched through searchCerts with the org
 * id. The presenter returns results through showCerts, which appends them. Tapping an item opens
 * the detail screen and forwards the tapped item, orgInfo and fromType. The pay button opens the
 * payment screen with orgInfo. A "refresh" event-bus message shows the loading state and reruns
 * initData. fromType therefore decides the title, the description text and which presenter call is
 * made.
 */
package com.calreren.ztb.cert.mvp.view.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.cert.bean.CertPlatformBean;
import com.calreren.ztb.cert.mvp.model.CertListModel;
import com.calreren.ztb.cert.mvp.presenter.CertListPresenter;
import com.calreren.ztb.cert.mvp.view.adapter.CertPlatformAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import contract.CertListView;

import certbinding.CertListBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.EventMessage;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/cert/CertListActivity")
public class CertListActivity extends ZTBBaseListActivity<CertListPresenter, CertPlatformBean>
        implements CertListView {

    @Autowired
    OrgInfoBean orgInfo;
    @Autowired
    int fromType;

    private CertListBinding binding;

    @Override
    protected View getContentView() {
        binding = CertListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    
    @Override
    protected String getPageTitle() {
        // 0 gives the personal title, and every other value the enterprise one.
        return fromType == 0 ? "个人证书" : "企业证书";
    }

    @Override
    public void initContract() {
        mPresenter = new CertListPresenter(new CertListModel(), this);
    }

    @Override
    protected boolean isDisableLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new CertPlatformAdapter();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        // No refresh layout is supplied for this screen. Reloading happens through the "refresh"
        // event instead.
        return null;
    }

    @Override
    protected void initLHView() {
        if (fromType == 0) {
            binding.descText.setText("用于以个人/自然人身份签名、加解密等，不可进行企业盖章");
        } else {
            binding.descText.setText("用于企业成员为企业签章、加解密等，可签署企业印章");
        }
    }

    @Override
    protected void loadListData(int page) {
        if (fromType == 0) {
            mPresenter.loadCerts();
        } else {
            // orgInfo must be non-null here, because its org id is read for every non-zero
            // fromType.
            mPresenter.searchCerts(orgInfo.getOrgId());
        }
    }

    @Override
    public void showCerts(List<CertPlatformBean> data) {
        addData(data);
    }

    @Override
    protected void initLHListener() {
        // Forwards fromType to the detail screen, which maps 1 to "01" and anything else to "00".
        // A fromType of 2 would therefore list as enterprise here but query as "00" there.
        baseAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/cert/CertDetailActivity")
                    .withSerializable("platform",baseAdapter.getItem(position))
                    .withSerializable("orgInfo",orgInfo)
                    .withInt("fromType",fromType)
                    .navigation();
        });
        binding.payButton.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/cert/CertPayActivity")
                    .withSerializable("orgInfo",orgInfo)
                    .navigation();
        });
    }

    /**
     * 事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage msg) {
        // Messages of any other type are ignored. A "refresh" message shows the loading state
        // before initData runs again.
        if ("refresh".equals(msg.getType())) {
            showLoading();
            initData();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returning true marks this activity as one that uses the event bus, which onEventBus
        // relies on to receive messages.
        return true;
    }

}
