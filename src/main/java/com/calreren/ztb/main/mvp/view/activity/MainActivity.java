package com.calreren.ztb.main.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.binioter.guideview.GuideBuilder;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.http.update.ZTBUpdateManager;
import com.calreren.ztb.main.R;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.mvp.model.MainModel;
import com.calreren.ztb.main.mvp.presenter.MainPresenter;
import com.calreren.ztb.main.mvp.view.dialog.OrgAuthExpiredDialog;

import java.util.List;

import contract.MainView;
import guide.OrgTabGuideComponent;
import mainbinding.ActivityMainBinding;
import router.RouteNavigator;
import tools.ToastUtils2;

/**
 * 主页: the four tabs (home, organisation, messages, me), each an ARouter fragment that is added
 * once and then shown or hidden, so the tabs see the switch in onHiddenChanged. It also shows the
 * unread count, the authorisations about to expire, the festival skin and the update prompt.
 * singleTask: whoever navigates here gets this screen back.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends ZTBBaseActivity<MainPresenter> implements MainView {

    private static final int TAB_HOME = 0;
    private static final int TAB_ORG = 1;
    private static final int TAB_MESSAGE = 2;
    private static final int TAB_MY = 3;

    private static final String[] TAB_PATHS = {"/main/HomeFragment", "/main/HomeOrgFragment", "/main/MessageFragment", "/my/MyFragment"};
    private static final String[] TAB_NAMES = {"首页", "组织", "消息", "我的"};
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_org, R.id.tab_message, R.id.tab_my};
    private static final int[] TAB_ICONS = {R.mipmap.icon_unselect_home, R.mipmap.icon_unselect_org, R.mipmap.icon_unselect_message, R.mipmap.icon_unselect_my};
    private static final int[] TAB_ICONS_SELECTED = {R.mipmap.icon_select_home, R.mipmap.icon_select_org, R.mipmap.icon_select_message, R.mipmap.icon_select_my};
    private static final String KEY_TAB = "main_tab";
    /** Two presses of back within this many milliseconds leave the app. */
    private static final long EXIT_INTERVAL = 2000;

    private ActivityMainBinding binding;
    private final Fragment[] fragments = new Fragment[TAB_PATHS.length];
    private final View[] tabViews = new View[TAB_PATHS.length];
    private int currentTab = -1;
    private long lastBackPressed;
    private OrgAuthExpiredDialog orgAuthExpiredDialog;
    private ZTBUpdateManager updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the process was recreated the fragments are back in the manager: take them
        // instead of adding a second set.
        for (int i = 0; i < TAB_PATHS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_PATHS[i]);
        }
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(KEY_TAB, TAB_HOME));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TAB, currentTab);
    }

    @Override
    protected View getContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new MainPresenter(new MainModel(), this);
    }

    @Override
    public void initView() {
        for (int i = 0; i < TAB_PATHS.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.common_tab_view, binding.llTab, false);
            tab.setId(TAB_IDS[i]);
            ((TextView) tab.findViewById(R.id.tab_text)).setText(TAB_NAMES[i]);
            binding.llTab.addView(tab);
            tabViews[i] = tab;
        }
    }

    @Override
    public void initListener() {
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(v -> selectTab(index));
        }
    }

    @Override
    public void initData() {
        mPresenter.checkSkin();
        mPresenter.loadOrgAuthWillExpired();
        // Ignorable: a version the user put off is not offered again, unless it is forced.
        updateManager = new ZTBUpdateManager(this, true);
        updateManager.update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The unread count may have changed on another screen (a message opened from a push).
        mPresenter.loadNoticeMessage();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventBusDispose(String action, Bundle bundle) {
        if ("main_select_my".equals(action)) {
            selectTab(TAB_MY);
        } else if ("main_select_message".equals(action)) {
            selectTab(TAB_MESSAGE);
        } else if ("message".equals(action)) {
            // A message was read: the badge follows the server's count.
            mPresenter.loadNoticeMessage();
        } else if ("show_org_guide".equals(action)) {
            showOrgTabGuide();
        }
    }

    /**
     * Shows the tab's page, creating it by its route the first time. A route that is not in the
     * app gives no page: the tab is selected and its area stays empty.
     */
    private void selectTab(int index) {
        if (index == currentTab || isFinishing()) {
            return;
        }
        if (fragments[index] == null) {
            fragments[index] = (Fragment) RouteNavigator.getInstance().build(TAB_PATHS[index]).navigation();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        Fragment to = fragments[index];
        if (to != null) {
            if (to.isAdded()) {
                transaction.show(to);
            } else {
                transaction.add(R.id.fl_container, to, TAB_PATHS[index]);
            }
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabViews.length; i++) {
            boolean selected = i == index;
            ((ImageView) tabViews[i].findViewById(R.id.tab_image)).setImageResource(selected ? TAB_ICONS_SELECTED[i] : TAB_ICONS[i]);
            TextView text = tabViews[i].findViewById(R.id.tab_text);
            text.setTextColor(ContextCompat.getColor(this, selected ? R.color.blue_common : R.color.col_999));
            tabViews[i].setSelected(selected);
        }
    }

    private void showOrgTabGuide() {
        new GuideBuilder()
                .setTargetView(tabViews[TAB_ORG])
                .setAlpha(150)
                .setHighTargetCorner(10)
                .setHighTargetPadding(2)
                .addComponent(new OrgTabGuideComponent())
                .createGuide()
                .show(this);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        if (now - lastBackPressed > EXIT_INTERVAL) {
            lastBackPressed = now;
            ToastUtils2.showToast(this, getString(R.string.press_again_exit));
            return;
        }
        finish();
    }

    /**
     * The notice carries the number of unread messages: the badge of the messages tab.
     */
    @Override
    public void showNoticeMessage(MessageListBean message) {
        TextView badge = tabViews[TAB_MESSAGE].findViewById(R.id.tv_badge);
        int unread = message == null ? 0 : message.getMessageUnreadNum();
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /**
     * Organisation authorisations about to expire: a dialog that only its close button dismisses;
     * an item opens the renewal of that authorisation.
     */
    @Override
    public void showOrgAuthWillExpired(List<OrgAuthWillExpiredBean> list) {
        if (list == null || list.isEmpty() || isFinishing()) {
            return;
        }
        if (orgAuthExpiredDialog == null) {
            orgAuthExpiredDialog = new OrgAuthExpiredDialog(this);
            orgAuthExpiredDialog.setItemClickListener(item -> {
                orgAuthExpiredDialog.dismiss();
                mPresenter.openOrgAuth(item);
            });
        }
        if (!orgAuthExpiredDialog.isShowing()) {
            orgAuthExpiredDialog.show();
        }
        orgAuthExpiredDialog.setExpiredList(list);
    }

    /**
     * The answer to MainPresenter.loadConfig, which the home screen does not ask for.
     */
    @Override
    public void showConfig(ConfigBean configBean) {
    }

    @Override
    protected void onDestroy() {
        if (orgAuthExpiredDialog != null && orgAuthExpiredDialog.isShowing()) {
            orgAuthExpiredDialog.dismiss();
        }
        super.onDestroy();
    }
}
