/*
 * Shows a support page with a list of common issues, a help-centre link, a beginner guide and two
 * ways to contact support. initData asks the presenter for the issue list and for the service
 * configuration; showDictionaries fills the list and showConfig caches the support link and phone
 * number in shared preferences. initView reads the phone number from that cache, so the phone
 * button can work before the configuration arrives. Tapping an issue decodes its remark JSON to
 * pick either a video player or a web page.
 */
package com.calreren.ztb.user.mvp.view.activity;

import contract.ConfigView;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.WeChatShare;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import router.RouteNavigator;
import utils.SpUtils;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.bean.RemarkBean;
import user.binding.ActivityContactServiceBinding;
import com.calreren.ztb.user.mvp.model.ContactServiceModel;
import com.calreren.ztb.user.mvp.presenter.ContactServicePresenter;
import com.calreren.ztb.user.mvp.view.adpter.ContactServiceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系客服（客服中心）
 */
@Route(path = "/my/ContactServiceActivity")
public class ContactServiceActivity extends ZTBBaseLoadingPageActivity<ContactServicePresenter> implements ConfigView {

    private ActivityContactServiceBinding binding;
    /**
     * Accumulates every list delivered to showDictionaries; the adapter receives at most the first
     * seven entries.
     */
    private ArrayList<DictionaryBean> dictionaryList = new ArrayList<>();
    private ContactServiceAdapter adapter;

    /**
     * Empty or null means no number is known, and the phone button then offers the online service
     * instead of dialling.
     */
    private String servicePhone;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The remark is JSON decoded into RemarkBean. Type "01" opens the video player and
        // anything else opens a web view, with the item's dictValue as the title and the remark's
        // url as the link.
        RemarkBean remarkBean = GsonUtils.fromJson(this.adapter.getItem(position).getRemark(), RemarkBean.class);
        String path;
        if ("01".equals(remarkBean.getType())) {
            path = "/public/VideoPlayerActivity";
        } else {
            path = "/public/PublicWebViewActivity";
        }
        RouteNavigator.getInstance().build(path)
                .withString("title", this.adapter.getItem(position).getDictValue())
                .withString("url", remarkBean.getUrl())
                .navigation();
    }

    private static void onHelpCenterClick(View view) {
        RouteNavigator.getInstance().build("/my/HelpCentreActivity").navigation();
    }

    private void onContactClick(View view) {
        // One debounced listener serves both buttons and branches on the view id.
        if (view.getId() == R.id.btn_contact) {
            WeChatShare.getInstance().openCustomerService(mContext);
        } else if (view.getId() == R.id.btn_contact_phone) {
            if (!TextUtils.isEmpty(servicePhone)) {
                PhoneUtils.dial(servicePhone);
            } else {
                // With no cached or loaded number, a dialog points the user to online service and
                // can open it directly.
                new ZTBAlertDialog.AlertBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("未获取到客服电话，您可点击【在线服务】进行咨询")
                        .setPositiveButton("立即联系", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                WeChatShare.getInstance().openCustomerService(mContext);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }

    @Override
    protected View getContentView() {
        binding = ActivityContactServiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getPageTitle() {
        return "客服中心";
    }

    @Override
    public void initContract() {
        mPresenter = new ContactServicePresenter(new ContactServiceModel(), this);
    }

    @Override
    public void initData() {
        // Both requests are issued together, and their results arrive independently in
        // showDictionaries and showConfig.
        mPresenter.loadDictionaryList("blade_hot_issues");

        mPresenter.loadServiceConfig();
    }

    @Override
    public void initListener() {
        // adapter is created in initView, so initView must have run before this line.
        adapter.setOnItemClickListener(this::onItemClick);

        binding.tvProblemCentre.setOnClickListener(ContactServiceActivity::onHelpCenterClick);

        ClickUtils.applySingleDebouncing(new View[]{binding.btnContact, binding.btnContactPhone}, this::onContactClick);

        binding.beginnerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", "https://resource.example/static/announcement/beginners-guide/beginners-guide.html")
                        .withString("title", "新手教程")
                        .navigation();
            }
        });
    }

    @Override
    public void initView() {
        showContentPage();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ContactServiceAdapter();
        binding.recyclerView.setAdapter(adapter);

        // Uses the number cached by an earlier showConfig, or "" when nothing is cached.
        servicePhone = SpUtils.getString(this, "sp_service_phone", "");
    }

    @Override
    public void showDictionaries(List<DictionaryBean> list) {
        showContentPage();

        dictionaryList.addAll(list);
        // For example, 10 delivered items show only items 0 to 6, while 5 items are shown in full
        // through dictionaryList itself.
        if (dictionaryList.size() > 7) {
            List<DictionaryBean> disList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                disList.add(dictionaryList.get(i));
            }
            adapter.setNewData(disList);
        } else {
            adapter.setNewData(dictionaryList);
        }
    }

    @Override
    public void showConfig(ConfigBean result) {
        // Caching lets initView on a later visit have a phone number before this request returns.
        SpUtils.putString(this, "sp_wechat_customer_service_link", result.getCustomerServiceWechatLink());

        SpUtils.putString(this, "sp_service_phone", result.getCustomerServiceTelephone());

        // Updates the in-memory number so the phone button uses it right away.
        servicePhone = result.getCustomerServiceTelephone();
    }
}
