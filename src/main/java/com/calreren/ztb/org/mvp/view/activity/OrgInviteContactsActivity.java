/*
 * Screen that lists device contacts grouped by index letter and lets the user send an SMS
 * invitation to the organization given by orgId. The presenter loads and sorts contacts and calls
 * showMembers, which fills the adapter and rebuilds its categories. A sticky category header
 * decoration and an IndexView jump-to-letter bar both read those categories through the adapter.
 * Picking a member leads to showInviteConfirm, and confirming calls the presenter's invite.
 * Loading, messages and page states come from ZTBBaseLoadingPageActivity.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.bean.OrgSmsMemberBean;
import com.calreren.ztb.org.mvp.model.OrgInviteContactsModel;
import com.calreren.ztb.org.mvp.presenter.OrgInviteContactsPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgSmsMemberAdapter;
import com.calreren.ztb.widget.IndexView;

import java.util.ArrayList;
import java.util.List;

import recycler.OnRecyclerItemClickListener;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;

import databinding.ActivityOrgInviteContactsBinding;

import contract.OrgInviteContactsViewContract;
import cn.bingoogolapple.baseadapter.BGADivider;

/**
 * 短信邀请成员
 */
@Route(path = "/org/OrgInviteContactsActivity")
public class OrgInviteContactsActivity extends ZTBBaseLoadingPageActivity<OrgInviteContactsPresenter> implements
        OrgInviteContactsViewContract,
        OnRecyclerItemClickListener,
        OrgSmsMemberAdapter.OnItemClickListener {


    private OrgSmsMemberAdapter adapter;
    private BGARVVerticalScrollHelper suspensionDecoration;
    private ArrayList<OrgSmsMemberBean> members;

    /**
     * Filled from the route's "orgId" extra by the matching Autowired injector. It is passed
     * unchanged to every invite request.
     */
    @Autowired
    String orgId;
    ActivityOrgInviteContactsBinding binding;

    @Override
    public void initData() {
        // Contacts are read synchronously by the presenter, and the list arrives through
        // showMembers.
        mPresenter.loadContacts();
    }

    @Override
    public void initView() {
        members = new ArrayList<>();
        // The adapter is created before initSuspensionDecoration because the decoration delegate
        // reads categories and items from it.
        adapter = new OrgSmsMemberAdapter(binding.recyclerView);
        adapter.setOnRecyclerItemClickListener(this);
        adapter.setOnItemClickListener(this);
        initSuspensionDecoration();
        binding.indexView.setDelegate(new IndexView.SelectionDelegate() {
            @Override
            public void onIndexChanged(IndexView indexView, String letter) {
                // Only the first character of the selected letter is used. A result of -1 means no
                // member falls under that letter, and the list does not scroll.
                int position = adapter.getPositionForCategory(letter.charAt(0));
                if (position != -1)
                    suspensionDecoration.scrollToPosition(position);
            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    public void initContract() {
        mPresenter = new OrgInviteContactsPresenter(new OrgInviteContactsModel(), this);
    }

    @Override
    protected String getPageTitle() {
        return "短信邀请";
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

    }


    @Override
    public void showMembers(List<OrgSmsMemberBean> mMembers) {
        // Categories are refreshed after the new data is set and before the adapter is attached.
        // This keeps category lookups from the index bar and header decoration in step with the
        // current list.
        adapter.setData(mMembers);
        adapter.refreshCategories();
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 显示邀请发送确认
     * @param member
     */
    @Override
    public void showInviteConfirm(OrgSmsMemberBean member){
        // No request is sent unless the user taps "发送". "取消" has a null listener, so it only
        // dismisses the dialog.
        new ZTBAlertDialog.AlertBuilder(mContext).setMessage("确定发送给" + member.userName)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.invite(member.imgUrl.replaceAll(" ", ""), orgId);
                    }
                }).setNegativeButton("取消", null)
                .show();
    }




    /**
     * Builds a sticky category header from each item's belongLetter and draws dividers. It also
     * creates the scroll helper that the index bar uses to jump to a position.
     */
    private void initSuspensionDecoration() {
        BGADivider.SuspensionCategoryDelegate sectionDecoration = new BGADivider.SuspensionCategoryDelegate() {
            @Override
            protected String getCategoryName(int position) {
                return adapter.getItem(position).belongLetter;
            }

            @Override
            protected int getFirstVisibleItemPosition() {
                // suspensionDecoration is assigned at the end of this method. This callback is
                // only invoked when the list draws, which happens after that assignment.
                return suspensionDecoration.findFirstVisibleItemPosition();
            }

            @Override
            protected boolean isCategoryFistItem(int position) {
                return adapter.isCategoryFirstItem(position);
            }

            @Override
            public void initCategoryAttr() {

            }
        };
        // Divider starts from the first item (skip count 0), is inset 12dp on the left and 36dp on
        // the right, and uses the category delegate to draw section headers.
        binding.recyclerView.addItemDecoration(BGADivider.newDrawableDivider(com.calreren.ztb.org.R.drawable.org_shape_divider)
                .setStartSkipCount(0)
                .setMarginLeftResource(R.dimen.dp_12)
                .setMarginRightResource(R.dimen.dp_36)
                .setDelegate(sectionDecoration)
        );
        suspensionDecoration = BGARVVerticalScrollHelper.newInstance(binding.recyclerView, new BGARVVerticalScrollHelper.SimpleDelegate() {

            @Override
            public int getCategoryHeight() {
                // The scroll helper uses the header height so that jumping to a category leaves
                // its first item below the sticky header.
                return sectionDecoration.getCategoryHeight();
            }
        });
    }

    @Override
    protected View getContentView() {
        // binding is assigned only here. initView and initSuspensionDecoration dereference it, so
        // this must run before them.
        binding = ActivityOrgInviteContactsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
