/*
 * Lets the user pick one other organization member as the new main administrator and submit the
 * transfer. The base list activity calls loadListData, which asks the presenter for the members of
 * every group, filtered by the search box. The presenter answers in onListLoaded, which strips the
 * current user before the adapter shows the groups. Member taps come back through
 * onMemberSelected, which keeps at most one selectedMember, and the transfer button sends that
 * member's user id to the presenter.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseListActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.org.bean.OrgGroupListBean;
import com.calreren.ztb.org.bean.OrgMemberInfoBean;
import com.calreren.ztb.org.mvp.model.OrgTransferManagerModel;
import com.calreren.ztb.org.mvp.presenter.OrgTransferManagerPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgTransferManagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import databinding.OrgActivityTransferManagerBinding;

import contract.OrgTransferManagerView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

@Route(path = "/org/OrgTransferManagerActivity")
public class OrgTransferManagerActivity extends ZTBBaseListActivity<OrgTransferManagerPresenter, OrgGroupListBean> implements OrgTransferManagerView, OrgTransferManagerAdapter.OnMemberSelectedListener {

    OrgActivityTransferManagerBinding binding;
    /**
     * Filled by the ARouter injector from the "orgInfo" extra; loadListData and submitTransfer
     * both dereference it, so the page depends on that extra being present.
     */
    @Autowired
    OrgInfoBean orgInfo;

    private OrgTransferManagerAdapter adapter;
    private OrgMemberInfoBean selectedMember; // 当前选中的调岗人员

    @Override
    public void initContract() {
        mPresenter = new OrgTransferManagerPresenter(new OrgTransferManagerModel(), this);
    }

    @Override
    protected BaseQuickAdapter<OrgGroupListBean, BaseViewHolder> getBaseQuickAdapter() {
        // The adapter is kept in a field so onMemberSelected can redraw it, and registering this
        // activity as listener is what routes member taps back here.
        adapter = new OrgTransferManagerAdapter();
        adapter.setOnMemberSelectedListener(this);
        return adapter;
    }

    @Override
    protected View getContentView() {
        binding = OrgActivityTransferManagerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected ZTBLoadingRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SmartRefreshLayout getRefreshView() {
        return binding.refreshLayout;
    }

    @Override
    protected boolean isDisableLoadMore() {
        // No paging: loadListData ignores the page number and fetches the whole filtered list in
        // one request.
        return true;
    }

    @Override
    protected void initLHView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initLHListener() {
        binding.etSearch.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v, keyCode, event));
        // 搜索框内容变化时刷新列表
        RxTextView.textChangeEvents(binding.etSearch).skip(1L).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TextViewTextChangeEvent>() {
            @Override
            public void accept(TextViewTextChangeEvent event) throws Exception {
                // skip(1) drops the event RxBinding emits for the current text on subscription,
                // and debounce waits for a 500 ms pause in typing; the isDestroyed check keeps a
                // late event from refreshing a closed page.
                if (isDestroyed()) return;
                // Only non-blank text triggers a refresh, so clearing the box leaves the previous
                // results on screen until Enter is pressed.
                if (event.text().toString().trim().length() > 0) {
                    refreshList();
                }
            }
        });
        ClickUtils.applySingleDebouncing(binding.btnTransfer, v -> submitTransfer(v));
    }

    @Override
    protected String getPageTitle() {
        return "选择新的主管理员";
    }

    /**
     * 加载列表
     *
     * @param pageCurrent
     */
    @Override
    protected void loadListData(int pageCurrent) {
        // pageCurrent is unused; the trimmed search text is the only filter, and an empty string
        // is sent when the box is blank.
        mPresenter.getMemberList(orgInfo.getOrgId(), binding.etSearch.getText().toString().trim());
    }

    /**
     * 列表加载完毕回调
     *
     * @param list
     */
    @Override
    public void onListLoaded(List<OrgGroupListBean> list) {
        // Groups are filtered in place: the current user is removed from each member list, and a
        // group left with no members is dropped, with i decremented so the group that shifts into
        // index i is still visited.
        String userId = ZTBServiceProvider.getInstance().getUserService().getUserInfo().getUserId();
        for (int i = 0; i < list.size(); i++) {
            OrgGroupListBean organizeBean = list.get(i);
            //先移除自己的id
            for (int j = 0; j < organizeBean.getMemberList().size(); j++) {
                OrgMemberInfoBean memberInfoBean = organizeBean.getMemberList().get(j);
                if (userId.equals(memberInfoBean.getUserId())) {
                    organizeBean.getMemberList().remove(memberInfoBean);
                }
            }
            if (organizeBean.getMemberList().size() == 0) {
                list.remove(organizeBean);
                i--;
            }
        }
        // The empty page is shown only when a single group remains and it has no members; the list
        // is still passed to addData afterwards.
        if (list.size() == 1 && list.get(0).getMemberList().size() == 0) {
            showEmptyPage();
        }
        addData(list);
        selectedMember = null;
    }

    private boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            //隐藏软件盘
            KeyboardUtils.hideSoftInput(OrgTransferManagerActivity.this);
            //搜索功能
            refreshList();
        }
        return false;
    }

    private void submitTransfer(View view) {
        // Without a selection only a prompt is shown; otherwise the presenter receives the org id
        // and the chosen member's user id.
        if (selectedMember == null) {
            showMessage("请选择新的主管理员姓名");
        } else {
            mPresenter.transferManager(orgInfo.getOrgId(), selectedMember.getUserId());
        }
    }

    @Override
    public void onMemberSelected(OrgMemberInfoBean member) {
        // Selection toggles: tapping the selected member again clears selectedMember, and picking
        // a different one clears the old member's selected flag before switching, then the whole
        // adapter is redrawn so the flags on screen match.
        if (selectedMember == null) {
            selectedMember = member;
        } else if (selectedMember == member) {
            selectedMember = null;
        } else {
            selectedMember.setSelected(false);
            selectedMember = member;
        }
        adapter.notifyDataSetChanged();

    }
}
