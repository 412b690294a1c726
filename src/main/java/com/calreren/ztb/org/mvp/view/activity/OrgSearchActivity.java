/*
 * Searches organisations to join. Debounced typing or pressing Enter sends the query to
 * OrgSearchPresenter. Its results come back to showOrgInfoList, which refills orgList, switches
 * between the result and empty layouts and attaches a footer holding a register link or a hint.
 * Tapping a result stores it in selectedOrg and requests more info, and showOrgInfoUpdate then
 * routes by join state using selectedOrg. A "register" EventBus message closes the page, and
 * touches outside the focused view hide the keyboard.
 */
package com.calreren.ztb.org.mvp.view.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseLoadingPageActivity;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.common.widget.dialog.ZTBAlertDialog;
import com.calreren.ztb.org.R;
import com.calreren.ztb.org.mvp.model.OrgSearchModel;
import com.calreren.ztb.org.mvp.presenter.OrgSearchPresenter;
import com.calreren.ztb.org.mvp.view.adapter.OrgSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.bank.binding.SearchBinding;

import app.contract.OrgInfoView2;

import event.EventMessage;

import util.ClickUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewTextChangeEvent;

@Route(path = "/org/OrgSearchActivity")
public class OrgSearchActivity extends ZTBBaseLoadingPageActivity<OrgSearchPresenter> implements OrgInfoView2 {
    private SearchBinding binding;
    private OrgSearchAdapter adapter;
    /**
     * Passed to the adapter at construction and refilled in place by showOrgInfoList, so the list
     * object itself is never replaced.
     */
    private List<OrgInfoBean> orgList = new ArrayList<>();

    /**
     * Stored on each accepted result tap, before the request is sent, because showOrgInfoUpdate
     * forwards this object rather than the one it receives.
     */
    private OrgInfoBean selectedOrg;

    @Override
    protected String getPageTitle() {
        return "加入企业";
    }

    @Override
    protected View getContentView() {
        binding = SearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        showContentPage();
        binding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OrgSearchAdapter(orgList);
        binding.recycler.setAdapter(adapter);

        // After 500 ms the input is made focusable and focused, and the input method is asked to
        // show the keyboard for it, so the page opens ready for typing.
        binding.searchInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.searchInput.setFocusable(true);
                binding.searchInput.setFocusableInTouchMode(true);
                binding.searchInput.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(binding.searchInput, 0);
            }
        }, 500);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.searchInput.setOnKeyListener(this::onSearchKey);

        // Searches as the user types once at least three characters are entered
        RxTextView.textChangeEvents(binding.searchInput)
                .skip(1L)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TextViewTextChangeEvent>() {
                    // skip(1) drops the event RxTextView emits for the current text on
                    // subscription. debounce waits for 500 ms without typing, so quickly typing
                    // "abcde" triggers one search, not five.
                    @Override
                    public void accept(TextViewTextChangeEvent textChangeEvent) throws Exception {
                        // The debounced event can arrive after the activity is destroyed;
                        // returning here keeps the presenter from being called then.
                        if (isDestroyed()) {
                            return;
                        }
                        // The length test uses trimmed text, but the query sent is untrimmed; "
                        // ab" is skipped because its trimmed length is 2.
                        if (textChangeEvent.text().toString().trim().length() >= 3) {
                            mPresenter.searchOrgList(textChangeEvent.text().toString());
                        }
                    }
                });

        adapter.setOnItemClickListener(this::onItemClick);
        binding.registerText.setOnClickListener(OrgSearchActivity::openRegisterFromHeader);
    }

    @Override
    public void initContract() {
        mPresenter = new OrgSearchPresenter(new OrgSearchModel(), this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so one gesture hides the keyboard at most once. The event
        // is always passed on, so the tapped view still gets it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (AppUtils.isTouchOutsideView(getCurrentFocus(), ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returning false even after handling Enter leaves the key event to the view's default
     * handling.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(this);

            // Enter tests the untrimmed length, so "  ab", at 4 characters, is searched here even
            // though the typing path skips it.
            if (binding.searchInput.getText().toString().length() >= 3) {
                mPresenter.searchOrgList(binding.searchInput.getText().toString());
            } else {
                // One or two characters show the too-short message with the register link hidden;
                // empty input clears orgList and hides the results.
                if (binding.searchInput.getText().toString().length() > 0) {
                    binding.resultLayout.setVisibility(View.GONE);
                    binding.emptyLayout.setVisibility(View.VISIBLE);
                    binding.registerText.setVisibility(View.GONE);
                    binding.emptyText.setText("您输入的信息过短，请输入更多企业信息进行查找");
                } else {
                    orgList.clear();
                    binding.resultLayout.setVisibility(View.GONE);
                }
            }
        }
        return false;
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Taps that ClickUtils.isFastClick reports as fast are ignored, so one item does not fire
        // repeated requests.
        if (!ClickUtils.isFastClick()) {
            selectedOrg = adapter.getItem(position);
            // A registerStatus of "00" calls searchOrg with the org id; any other value, null
            // included, calls getOrgInfo.
            if ("00".equals(adapter.getItem(position).getRegisterStatus())) {
                mPresenter.searchOrg(adapter.getItem(position).getOrgId());
            } else {
                mPresenter.getOrgInfo(adapter.getItem(position).getOrgId());
            }
        }
    }

    private static void openRegisterFromHeader(View view) {
        ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage message) {
        // Any screen posting a "register" message closes this search page, and delivery happens on
        // the main thread.
        if ("register".equals(message.getType())) {
            finish();
        }
    }

    @Override
    public boolean useEventBus() {
        // Returns true so this activity takes part in EventBus delivery for onEventBus.
        return true;
    }

    @Override
    public void showOrgInfoList(List<OrgInfoBean> orgInfoBeans) {
        orgList.clear();
        orgList.addAll(orgInfoBeans);
        adapter.notifyDataSetChanged();
        // No matches show the empty layout with the register link, and the trimmed query is
        // formatted into org_search_no_data.
        if (orgList.size() == 0) {
            binding.resultLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
            binding.registerText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(getString(R.string.org_search_no_data, binding.searchInput.getText().toString().trim()));
        } else {
            binding.resultLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);

            // A fresh footer view is inflated and set on the adapter for every non-empty result.
            View view = View.inflate(mContext, R.layout.org_footer_search, null);
            // The footer spans the list width.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textView = view.findViewById(R.id.tvTips);
            // Fewer than 20 results put the register link in the footer, and 20 or more suggest
            // refining the query instead. Example: 7 results show the link, while 20 show only the
            // hint.
            if (orgList.size() < 20) {
                textView.setText("没有搜索到你的企业？点击");
                view.findViewById(R.id.tvRegisterNew).setVisibility(View.VISIBLE);
                view.findViewById(R.id.tvRegisterNew).setOnClickListener(OrgSearchActivity::openRegisterFromFooter);
            } else {
                textView.setText("没有搜索到你的企业？试试输入更多企业信息进行查找");
                view.findViewById(R.id.tvRegisterNew).setVisibility(View.GONE);
            }
            adapter.setFooterView(view);
        }
    }

    private static void openRegisterFromFooter(View view) {
        ARouter.getInstance().build("/org/OrgRegisterActivity").navigation();
    }

    @Override
    public void showOrgInfoUpdate(OrgInfoBean org) {
        // Routes on the returned org's isJoin but passes selectedOrg onward. "00" opens the detail
        // page, and "01" only shows a notice. Any other value, null included, opens the join
        // review and finishes this page.
        if ("00".equals(org.getIsJoin())) {
            ARouter.getInstance().build("/org/OrgDetailActivity")
                    .withSerializable("orgInfo", selectedOrg)
                    .navigation();
        } else if ("01".equals(org.getIsJoin())) {
            new ZTBAlertDialog.AlertBuilder(this).setTitle("提示").setMessage("您已加入该企业").setPositiveButton(getString(com.calreren.ztb.common.R.string.confirm), null).show();
        } else {
            ARouter.getInstance().build("/org/OrgJoinReviewActivity")
                    .withSerializable("orgInfo", selectedOrg)
                    .navigation();
            finish();
        }
    }

    @Override
    public void showOrgInfo(OrgInfoBean res) {
        // The looked-up org is stored in the shared org service rather than shown on this page.
        ZTBServiceProvider.getInstance().getOrgService().setOrgInfo(res);
    }
}
