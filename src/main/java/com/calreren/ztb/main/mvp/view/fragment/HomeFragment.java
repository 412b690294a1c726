/*
 * Drives the home tab. A presenter requests banners, the app list, home messages and scan
 * tutorials, and the IHomeView callbacks here (showBanners, getAppListSuccess,
 * onHomeMessagesLoaded, showVideoList) render the results into views and into the lists the
 * adapters were bound to in initView. initView does the one-time setup, while initData refreshes
 * the greeting, the login-dependent views and the data, and is rerun whenever the fragment is
 * unhidden or resumed again. Quick-action buttons route to other screens, several of them only
 * after a real-name check. After first layout, a chain of highlight guides steps through beginner,
 * home, function and org targets.
 */
package com.calreren.ztb.main.mvp.view.fragment;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.base.mvp.view.fragment.ZTBBaseLoadingPageFragment;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.HomeVideoBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.main.R;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.mvp.model.HomeModel;
import com.calreren.ztb.main.mvp.presenter.HomePresenter;
import com.calreren.ztb.main.mvp.view.adapter.ApplicationCenterAdapter;

import banner.BannerViewHolder;

import utils.SpUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.LogUtils;

import mainbinding.FragmentHomeBinding;

import contract.IHomeView;

import guide.BeginnerGuideComponent;
import guide.FunctionGuideComponent;
import guide.HomeGuideComponent;
import guide.OrgGuideComponent;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ImageLoader;
import app.util.PermissionRequester;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import com.blankj.utilcode.util.BarUtils;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

@Route(path = "/main/HomeFragment")
public class HomeFragment extends ZTBBaseLoadingPageFragment<HomePresenter> implements IHomeView {
    /**
     * The grid adapter is built over appList in initView, so getAppListSuccess edits that same
     * list in place and only notifies the adapter.
     */
    private ApplicationCenterAdapter appCenterAdapter;
    /**
     * This list is handed to the banner in initView. showBanners clears and refills it rather than
     * replacing it, and onBannerClick indexes into it by position.
     */
    private List<AdvertisingBean> bannerList = new ArrayList<>();
    private List<ApplicationCenterBean.Records> appList = new ArrayList<>();
    private FragmentHomeBinding binding2;
    private UserInfo userInfo;

    @Override
    public void initContract() {
        presenter = new HomePresenter(new HomeModel(), this);
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        // The user info is read again on every refresh, so a changed real name shows up. An empty
        // name leaves only the bare greeting word.
        userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
        if (TextUtils.isEmpty(userInfo.getRealName())) {
            binding2.greetingText.setText("你好");
        } else {
            binding2.greetingText.setText("你好，" + userInfo.getRealName());
        }
        // Logged-in users see the message strip instead of the certificate-purchase entry. The
        // flipper is stopped and emptied before loadMessages, so the new results replace what was
        // shown rather than adding to it. Logged-out users get no notice strip at all.
        if (ZTBServiceProvider.getInstance().getUserService().isLoggedIn()) {
            // 已登录状态
            // 首页消息
            binding2.ivBuyCert.setVisibility(View.GONE);
            binding2.messageFlipper.stopFlipping();
            binding2.messageFlipper.removeAllViews();
            presenter.loadMessages();
        } else {
            // 未登录状态
            binding2.ivBuyCert.setVisibility(View.VISIBLE);
            binding2.noticeLayout.setVisibility(View.GONE);
        }

        // 获取首页Banner
        presenter.loadAdvertising();
        // 获取appList
        presenter.getAppList();
    }

    @Override
    public void initListener() {
        // Registering a no-op listener makes the overlay title bar clickable, so it consumes its
        // own taps.
        binding2.titleBar.setOnClickListener(HomeFragment::onEmptyClick);
        // Fades the overlay title bar in or out with the scroll position; see onScrollChanged.
        binding2.scrollView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY));
        // All eight buttons share one debounced handler, so rapid repeat taps fire once, and
        // onQuickActionClick then dispatches by view id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding2.btnScan,
                binding2.ivAuthentication,
                binding2.ivCertManager,
                binding2.ivSealManager,
                binding2.noticeLayout,
                binding2.ivBuyCert,
                binding2.llHelper,
                binding2.ivKefu
        }, this::onQuickActionClick);

        binding2.beginnerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding2.beginnerGuide.setVisibility(View.GONE);
                // Storing this flag keeps the beginner banner hidden later. initView only checks
                // that the key exists, not its value.
                SpUtils.putBoolean(context, "sp_hide_beginner", true);
            }
        });
        binding2.beginnerGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/public/PublicWebViewActivity")
                        .withString("url", "https://resource.guide-portal.example/ztb/static/announcement/beginners-guide/beginners-guide.html")
                        .withString("title", "新手教程")
                        .navigation();
            }
        });
    }


    @Override
    public void initView() {
        LogUtils.i("getRegistrationID", push.PushHelper.getRegistrationId(context));
        // The base fragment's title bar is hidden, and binding2.titleBar serves as an overlay bar
        // that starts fully transparent.
        getTitleBar().setVisibility(View.GONE);
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Content starts below the status bar plus 25dp. For example, a 72px status bar at density
        // 3 gives 75 + 72 = 147px of top padding. The service icon is likewise pushed down by the
        // status bar height plus 8dp and kept 20dp from the right edge.
        binding2.contentLayout.setPadding(0, ConvertUtils.dp2px(25.0F) + statusBarHeight, 0, 0);
        RelativeLayout.LayoutParams kefuParams = (RelativeLayout.LayoutParams) binding2.ivKefu.getLayoutParams();
        kefuParams.setMargins(0, statusBarHeight + SizeUtils.dp2px(8.0F), SizeUtils.dp2px(20.0F), 0);
        binding2.titleBar.hideBottomLine();
        binding2.titleBar.hideBackButton();
        binding2.titleBar.setAlpha(0);
        binding2.titleBar.setTitleText("首页");
        binding2.ivKefu.setLayoutParams(kefuParams);
        // The banner is bound to bannerList once, here. Later updates only change that list and
        // call notifyDataSetChanged in showBanners.
        binding2.banner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return com.calreren.ztb.common.R.layout.common_item_banner;
            }

            @Override
            public BannerViewHolder createHolder(View itemView) {
                return new BannerViewHolder(context, itemView);
            }
        }, bannerList).setOnItemClickListener(HomeFragment.this::onBannerClick)
                .setPageIndicator(new int[]{com.calreren.ztb.common.R.drawable.main_banner_circle_point, com.calreren.ztb.common.R.drawable.main_banner_shape_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        ImageLoader.getInstance().loadResource(context, R.drawable.main_icon_scan, binding2.btnScan);
        // The four-column grid matches getAppListSuccess, which shows at most three apps plus a
        // "more" tile. Nested scrolling is turned off so the grid moves with the outer scroll
        // view.
        appCenterAdapter = new ApplicationCenterAdapter(appList);
        binding2.appRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        binding2.appRecycler.setAdapter(appCenterAdapter);
        binding2.appRecycler.setNestedScrollingEnabled(false);
        appCenterAdapter.setOnItemClickListener(HomeFragment.this::onAppItemClick);
        // 显示视图
        showContentPage();
        // Posting defers the guide until the view has been laid out, so the highlighted target has
        // a real size and position.
        binding2.ivAuthentication.post(new Runnable() {
            @Override
            public void run() {
                showBeginnerGuide();
            }
        });
        presenter.loadScanTutorials();
        // The beginner banner appears until its close button has stored the hide flag.
        if (!SpUtils.contains(context, "sp_hide_beginner")) {
            binding2.beginnerGuide.setVisibility(View.VISIBLE);
        }
    }


    private static void onEmptyClick(View v) {

    }

    /**
     * Alpha is 0 only at the very top and 1 once the view is scrolled past 30px. Between 1 and 30
     * the last alpha is kept, so scrolling back from 100 to 20 leaves the bar opaque until 0 is
     * reached.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY == 0) {
            binding2.titleBar.setAlpha(0);
        } else if (scrollY > 30) {
            binding2.titleBar.setAlpha(1);
        }
    }

    /**
     * Scan asks for camera permission first. Certificate management, seal management and
     * certificate purchase open only when checkRealNameAuth returns true, while help and customer
     * service open directly. The fromType extra is 1 for certificates and 0 for seals.
     */
    private void onQuickActionClick(View view) {
        if (view.getId() == R.id.btnScan) {
            PermissionRequester.request(Manifest.permission.CAMERA, new CameraPermissionCallback(this));
        } else if (view.getId() == R.id.ivAuthentication) {
            ZTBServiceProvider.getInstance().getUserService().startCertification();
        } else if (view.getId() == R.id.ivCertManager) {
            if (ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(context)) {
                ARouter.getInstance().build("/cert/CertManagerActivity")
                        .withInt("fromType", 1)
                        .navigation();
            }
        } else if (view.getId() == R.id.ivSealManager) {
            if (ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(context)) {
                ARouter.getInstance().build("/seal/OrgSealListActivity")
                        .withInt("fromType", 0)
                        .navigation();
            }
        } else if (view.getId() == R.id.llHelper) {
            ARouter.getInstance().build("/my/HelpCentreActivity")
                    .navigation();
        } else if (view.getId() == R.id.llNotice) {
            // Instead of navigating, this branch posts the main_select_message event on the
            // default EventBus.
            EventBus.getDefault().post(new EventMessage("main_select_message", null));
        } else if (view.getId() == R.id.ivBuyCert) {
            if (ZTBServiceProvider.getInstance().getUserService().checkRealNameAuth(context)) {
                ARouter.getInstance().build("/cert/CertPayActivity")
                        .navigation();
            }
        } else if (view.getId() == R.id.ivKefu) {
            ARouter.getInstance().build("/my/ContactServiceActivity")
                    .navigation();
        }
    }

    /**
     * The position indexes bannerList, which holds the banner's data, and the tapped advert
     * supplies the jump type and web URL.
     */
    private void onBannerClick(int position) {
        ZTBServiceProvider.getInstance().getPublicService().navigateTo(context, bannerList.get(position).getJumpType(), "",
                bannerList.get(position).getWebUrl(), null);
    }

    private void onAppItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (util.ClickUtils.isFastClick()) {
            return;
        }
        // 跳转小程序
        if ("-1".equals(appCenterAdapter.getItem(position).getId())) {
            ARouter.getInstance().build("/miniprogram/MiniProgramListActivity")
                    .navigation();
            return;
        }
        ZTBServiceProvider.getInstance().getMiniProgramService().startAppMiniProgram(appCenterAdapter.getItem(position));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter check skips refreshes before initContract has created the presenter.
        // Otherwise every unhide reloads the page data.
        if (!hidden && presenter != null) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The message flipper is stopped and emptied while the fragment is paused. initData fills
        // it again through loadMessages when onResumeAgain or an unhide reruns it.
        binding2.messageFlipper.stopFlipping();
        binding2.messageFlipper.removeAllViews();
    }

    @Override
    protected void onResumeAgain() {
        initData();
    }

    @Override
    public void showBanners(List<AdvertisingBean> list) {
        // bannerList is cleared first, so a null or empty result shows the empty-banner view
        // rather than stale adverts.
        bannerList.clear();
        if (ObjectUtils.isNotEmpty(list)) {
            bannerList.addAll(list);
            binding2.banner.setVisibility(View.VISIBLE);
            binding2.emptyBanner.setVisibility(View.GONE);
        } else {
            binding2.banner.setVisibility(View.GONE);
            binding2.emptyBanner.setVisibility(View.VISIBLE);
        }
        binding2.banner.notifyDataSetChanged();
        // Only more than one advert rotates. For example, three adverts turn every 5000ms and
        // loop, while a single advert stays still and does not loop.
        if (bannerList.size() > 1) {
            binding2.banner.startTurning(5000L);
            binding2.banner.setCanLoop(true);
        } else {
            binding2.banner.stopTurning();
            binding2.banner.setCanLoop(false);
        }
    }

    @Override
    public void getAppListSuccess(ApplicationCenterBean applicationCenterBean) {
        // Keeps at most the first three records and appends a "more" tile with id "-1". For
        // example, five records give three apps plus "more", which is four cells filling one grid
        // row. With no records, the whole section is hidden.
        appList.clear();
        if (ObjectUtils.isNotEmpty(applicationCenterBean.getRecords())) {
            if (applicationCenterBean.getRecords().size() > 3) {
                appList.addAll(applicationCenterBean.getRecords().subList(0, 3));
            } else {
                appList.addAll(applicationCenterBean.getRecords());
            }
            ApplicationCenterBean.Records more = new ApplicationCenterBean.Records();
            more.setId("-1");
            appList.add(more);
            appCenterAdapter.notifyDataSetChanged();
            binding2.appSection.setVisibility(View.VISIBLE);
        } else {
            binding2.appSection.setVisibility(View.GONE);
        }
    }

    @Override
    protected View getContentView() {
        // binding2 is created here, and every lifecycle method below dereferences it.
        binding2 = FragmentHomeBinding.inflate(getLayoutInflater());
        return binding2.getRoot();
    }

    @Override
    public void onHomeMessagesLoaded(List<MessageListBean> list) {
        // The list must be non-null. A non-empty list shows the notice strip and rebuilds the
        // flipper through showFlipMessages; an empty one hides the strip.
        if (list.size() > 0) {
            binding2.messageFlipper.stopFlipping();
            binding2.noticeLayout.setVisibility(View.VISIBLE);
            showFlipMessages(list);
        } else {
            // 首页消息
            binding2.noticeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showVideoList(List<DictionaryBean> list) {
        // Old items are removed first, so repeated calls rebuild the list rather than appending to
        // it. Each item's click plays the dictionary entry it was built from.
        binding2.videoContainer.removeAllViews();
        for (DictionaryBean dictionary : list) {
            View item = View.inflate(context, R.layout.main_item_video, null);
            TextView textView = item.findViewById(R.id.tv_name);
            textView.setText(dictionary.getDictValue());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo(dictionary);
                }
            });
            binding2.videoContainer.addView(item);
        }
    }

    /**
     * Builds one flipper row per message, in list order, showing the message content or, when that
     * is empty, its title.
     */
    private List<View> buildFlipperViews(List<MessageListBean> list) {
        List<View> views = new ArrayList<>();

        MessageListBean message;
        for (int i = 0; i < list.size(); i++) {
            message = list.get(i);

            View item = View.inflate(context, R.layout.main_item_flipper, null);
            TextView textView = item.findViewById(R.id.tv_top);
            textView.setText(!TextUtils.isEmpty(message.getMsgContent()) ?
                                     message.getMsgContent() : message.getMsgTitle());
            views.add(item);
        }
        return views;
    }


    private void playVideo(DictionaryBean dictionary) {
        try {
            // The entry's remark holds JSON describing the video. Malformed JSON lands in the
            // catch, and so does a null remark, because Gson parses it to null and getVideoUrl
            // then throws; both cases show a failure toast.
            HomeVideoBean homeVideoBean = new Gson().fromJson(dictionary.getRemark(), HomeVideoBean.class);
            ARouter.getInstance().build("/public/VideoPlayerActivity")
                    .withString("title", dictionary.getDictValue())
                    .withString("url", homeVideoBean.getVideoUrl())
                    .navigation();
        } catch (Exception exception) {
            showMessage("视频播放失败，请重试");
        }
    }

    protected void showFlipMessages(List<MessageListBean> list) {
        // Stopping and clearing first keeps repeated loads from stacking duplicate rows.
        binding2.messageFlipper.stopFlipping();
        binding2.messageFlipper.removeAllViews();

        List<View> messageViews = buildFlipperViews(list);
        for (View view : messageViews) {
            binding2.messageFlipper.addView(view);
        }

        // Rows slide up every 5000ms, but only when there are at least two; a single message stays
        // in place.
        binding2.messageFlipper.setFlipInterval(5000);
        binding2.messageFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        binding2.messageFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        if (list.size() > 1) {
            binding2.messageFlipper.startFlipping();
        } else {
            binding2.messageFlipper.stopFlipping();
        }
    }


    /**
     * This guide is shown once: the flag is written before the guide appears, so even an
     * interrupted guide is not repeated. Dismissing it starts showHomeGuide, which continues the
     * chain to the function and org guides.
     */
    private void showBeginnerGuide() {
        if (SpUtils.getBoolean(context, "sp_guide_beginner", false)) return;
        SpUtils.putBoolean(context, "sp_guide_beginner", true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding2.beginnerGuide)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        showHomeGuide();
                    }

                    @Override
                    public void onShown() {
                    }
                })
                .addComponent(new BeginnerGuideComponent());

        builder.createGuide().show(getActivity());
    }

    public void showHomeGuide() {
        // Uses the same once-only flag pattern as the beginner guide, under its own key.
        // Dismissing it moves on to showFunctionGuide.
        if (SpUtils.getBoolean(context, "sp_guide_home", false)) return;
        SpUtils.putBoolean(context, "sp_guide_home", true);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding2.ivAuthentication)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        showFunctionGuide();
                    }

                    @Override
                    public void onShown() {
                    }
                })
                .addComponent(new HomeGuideComponent());

        builder.createGuide().show(getActivity());
    }

    /**
     * Last step of the chain. It highlights the scan button with graph style 1 instead of rounded
     * corners, and on dismissal posts show_org_guide on the default EventBus.
     */
    public void showOrgGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding2.btnScan)
                .setAlpha(150)
                .setHighTargetGraphStyle(1)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        EventBus.getDefault().post(new EventMessage("show_org_guide", null));
                    }

                    @Override
                    public void onShown() {
                    }
                })
                .addComponent(new OrgGuideComponent());

        builder.createGuide().show(getActivity());
    }


    /**
     * This guide has no once-only flag of its own. Within this class it runs only after the home
     * guide is dismissed, and it then hands over to showOrgGuide.
     */
    public void showFunctionGuide() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(binding2.ivCertManager)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        showOrgGuide();
                    }

                    @Override
                    public void onShown() {
                    }
                })
                .addComponent(new FunctionGuideComponent());

        builder.createGuide().show(getActivity());
    }


}
