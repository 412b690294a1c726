/*
 * Operation-record list with an org picker and a two-copy filter: filter holds the selections in
 * force, draftFilter the ones being edited. initData either loads the org list or loads filter
 * options for type "01". showOrgList and bindOrgInfo pick an org and load its filter options, and
 * showFilterOptions stores them and reloads the list. requestData joins the selections into
 * comma-separated strings for the presenter. Callers edit through syncDraftFilter, then call
 * applyFilter to commit the draft and reload.
 */
package com.calreren.ztb.scan.mvp.view.fragment;

import android.view.View;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseListFragment;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.scan.bean.ScanOperationFilterBean;
import com.calreren.ztb.scan.bean.ScanOperationRecordBean;
import com.calreren.ztb.scan.mvp.model.record.ScanOperationRecordModel;
import com.calreren.ztb.scan.mvp.presenter.record.ScanOperationRecordPresenter;
import com.calreren.ztb.scan.mvp.view.adapter.ScanOperationRecordAdapter;
import com.calreren.ztb.scan.mvp.view.widget.ScanSelectOrgPopupView;
import com.calreren.ztb.widget.LoadingRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.lxj.xpopup.XPopup;

import scan.binding.ScanOperationFragmentBinding;

import java.util.List;

import operationrecord.OperationRecordView;

@Route(path = "/scan/ScanOperationFragment")
public class ScanOperationFragment extends ZTBBaseListFragment<ScanOperationRecordPresenter, ScanOperationRecordBean>
        implements OperationRecordView {

    ScanOperationFragmentBinding binding;
    /**
     * In org mode requestData returns an empty list until selectedOrg is set.
     */
    @Autowired
    boolean isOrg;
    /**
     * When non-null it seeds selectedOrg and makes the org type "00".
     */
    @Autowired
    OrgInfoBean orgInfo;

    //实际生效的筛选结果
    ScanOperationFilterBean filter;
    //用于修改的筛选结果
    ScanOperationFilterBean draftFilter;
    //选中的机构
    private OrgInfoBean selectedOrg;
    /**
     * Created in initExtraViews; addListeners and showOrgList use it, so they must run after.
     */
    private ScanSelectOrgPopupView orgPopupView;

    /**
     * Does nothing before filter options load. Only the committed selections are cleared; the
     * draft catches up on the next syncDraftFilter.
     */
    public void clearFilter() {
        if (filter != null) {
            filter.startTime = null;
            filter.endTime = null;
            filter.selectedOrgMember.clear();
            filter.selectedPlatform.clear();
            filter.selectedOperationType.clear();
            reloadData();
        }
    }

    /**
     * Returns null with no filter loaded and "" with nothing selected; codes A and B give "A,B",
     * with a comma placed before every item after the first.
     */
    private String getPlatformCodes() {
        if (filter == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ScanOperationFilterBean.ListPlatformInfoBean item : filter.selectedPlatform) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.getPlatformCode());
        }
        return builder.toString();
    }

    /**
     * Same joining as getPlatformCodes, applied to the selected members' user ids.
     */
    private String getOrgMemberIds() {
        if (filter == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ScanOperationFilterBean.ListOrgMemberBean item : filter.selectedOrgMember) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.getUserId());
        }
        return builder.toString();
    }

    private String getStartTime() {
        return filter == null ? null : filter.startTime;
    }

    private String getEndTime() {
        return filter == null ? null : filter.endTime;
    }

    /**
     * Same joining, applied to the selected operation types' dict keys.
     */
    private String getOperationTypes() {
        if (filter == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (ScanOperationFilterBean.ListOperationTypeBean item : filter.selectedOperationType) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(item.getDictKey());
        }
        return builder.toString();
    }


    @Override
    protected BaseQuickAdapter<ScanOperationRecordBean, BaseViewHolder> createAdapter() {
        // The adapter's operator column is fixed by getOrgType when the adapter is created.
        return new ScanOperationRecordAdapter(getOrgType());
    }

    @Override
    protected ZTBLoadingRecyclerView getLoadingRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected View getContentView() {
        binding = ScanOperationFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initExtraViews() {
        // The title bar is hidden here, so the empty title text is never shown.
        getTitleBar().setVisibility(View.GONE);
        orgPopupView = (ScanSelectOrgPopupView) new XPopup.Builder(context)
                                                 .atView(binding.llOrg)
                                                 .autoDismiss(true)
                                                 .asCustom(new ScanSelectOrgPopupView(context));
        // With a passed-in org, its filter options are loaded right away, which is why initData
        // skips this case.
        if (orgInfo != null) {
            selectedOrg = orgInfo;
            bindOrgInfo();
        }
        loadingPage.setErrorIconAndMessage(R.mipmap.icon_data_empty, "暂无数据");
    }

    @Override
    protected void addListeners() {
        orgPopupView.setOnSelectedListener(new ScanSelectOrgPopupView.SelectListener() {
            @Override
            public void onSelected(OrgInfoBean item) {
                // bindOrgInfo runs even when the same org is picked again, so its filter options
                // are fetched again and the list is reloaded.
                if (item != selectedOrg) {
                    selectedOrg = item;
                }
                bindOrgInfo();
            }
        });
        binding.llOrg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orgPopupView.show();
            }
        });
        getLoadingRecyclerView().setOnAfreshReqListener(new LoadingRecyclerView.ReloadListener() {
            @Override
            public void onAfreshRequest() {
                // A reload request from the list widget restarts at page 1.
                requestData(1);
            }
        });
    }

    /**
     * selectedOrg must be non-null. Loading the options ends in showFilterOptions, which replaces
     * the filter and reloads the list.
     */
    private void bindOrgInfo() {
        binding.tvOrgName.setText(selectedOrg.getOrgName());
        presenter.loadFilterOptions(selectedOrg.getOrgId(), getOrgType());
    }

    /**
     * Depends only on whether an org was passed in, not on isOrg.
     */
    public String getOrgType() {
        return orgInfo == null ? "01" : "00";
    }

    /**
     * Copies the committed selections and times into the draft so editing starts from what is in
     * force. It returns null before options load; filter is set together with draftFilter, so it
     * is non-null here.
     */
    public ScanOperationFilterBean syncDraftFilter() {
        if (draftFilter == null) {
            return null;
        }
        draftFilter.selectedPlatform.clear();
        draftFilter.selectedPlatform.addAll(filter.selectedPlatform);
        draftFilter.selectedOperationType.clear();
        draftFilter.selectedOperationType.addAll(filter.selectedOperationType);
        draftFilter.selectedOrgMember.clear();
        draftFilter.selectedOrgMember.addAll(filter.selectedOrgMember);
        draftFilter.startTime = filter.startTime;
        draftFilter.endTime = filter.endTime;
        return draftFilter;
    }

    @Override
    protected void requestData(int page) {
        if (isOrg && selectedOrg == null) {
            setListData(null);
            return;
        }
        String operationTypes = getOperationTypes();
        String startTime = getStartTime();
        String endTime = getEndTime();
        String orgMemberIds = getOrgMemberIds();
        String platformCodes = getPlatformCodes();
        // The third argument repeats getOrgType's rule.
        presenter.loadOperationRecords(page,
                                       selectedOrg != null ? selectedOrg.getOrgId() : null,
                                       orgInfo == null ? "01" : "00",
                                       operationTypes,
                                       startTime,
                                       endTime,
                                       orgMemberIds,
                                       platformCodes);
    }

    @Override
    public void onRetry() {
        reloadData();
    }

    @Override
    protected void reloadData() {
        // The loading page is shown before the base reload starts the request.
        showLoadingPage();
        super.reloadData();
    }

    public OrgInfoBean getSelectedOrg() {
        return selectedOrg;
    }

    @Override
    public void showFilterOptions(ScanOperationFilterBean filter) {
        // The new options replace the previous filter. The draft shares its option lists but
        // receives no selections until syncDraftFilter copies them.
        this.filter = filter;
        draftFilter = new ScanOperationFilterBean();
        draftFilter.setListOperationType(filter.getListOperationType());
        draftFilter.setListOrgMember(filter.getListOrgMember());
        draftFilter.setListPlatformInfo(filter.getListPlatformInfo());
        reloadData();
    }

    @Override
    public void onFilterOptionsFailed() {
        showErrorPage("暂无数据");
    }

    /**
     * Must only follow showFilterOptions, since both filter and draftFilter are dereferenced.
     */
    private void applyDraftFilter() {
        filter.selectedPlatform.clear();
        filter.selectedPlatform.addAll(draftFilter.selectedPlatform);
        filter.selectedOperationType.clear();
        filter.selectedOperationType.addAll(draftFilter.selectedOperationType);
        filter.selectedOrgMember.clear();
        filter.selectedOrgMember.addAll(draftFilter.selectedOrgMember);
        filter.startTime = draftFilter.startTime;
        filter.endTime = draftFilter.endTime;
    }

    public void applyFilter() {
        applyDraftFilter();
        reloadData();
    }

    /**
     * 请求机构/个人数据
     */
    @Override
    public void initData() {
        // In org mode the org list is fetched; with orgInfo set, initExtraViews has already loaded
        // options.
        if (isOrg && orgInfo == null) {
            presenter.loadOrgInfo();
        } else if (!isOrg) {
            presenter.loadFilterOptions(null, "01");
        }
    }

    /**
     * 机构数据拿到
     */
    @Override
    public void showOrgList(List<OrgInfoBean> data) {
        // Without an org there is nothing to query, so the empty page replaces the list.
        if (data.size() == 0) {
            showEmptyPage();
            return;
        }
        binding.llOrg.setVisibility(View.VISIBLE);
        //取列表中第一个与当前选中机构或用户所属机构相同的机构，都没有则取第一条
        for (OrgInfoBean item : data) {
            // Org ids on the list items must be non-null, since equals is called on them.
            if (selectedOrg != null && item.getOrgId().equals(selectedOrg.getOrgId())) {
                selectedOrg = item;
                break;
            } else if (item.getOrgId().equals(AppUtils.getOrgId(context))) {
                selectedOrg = item;
                break;
            }
        }
        // Reached only when no item matched and nothing was selected before.
        if (selectedOrg == null) {
            selectedOrg = data.get(0);
        }
        orgPopupView.setDataList(data);
        bindOrgInfo();
    }

    /**
     * 记录加载完成
     */
    @Override
    public void showOperationRecords(List<ScanOperationRecordBean> data) {
        setListData(data);
    }

    @Override
    public void initContract() {
        presenter = new ScanOperationRecordPresenter(new ScanOperationRecordModel(), this);
    }
}
