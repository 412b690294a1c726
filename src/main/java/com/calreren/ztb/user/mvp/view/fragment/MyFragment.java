/*
 * Builds the user's "My" page: it shows a profile header, a banner carousel and a menu, and routes
 * taps on each to other screens through RouteNavigator. initContract wires MyPresenter with a new
 * MyModel, and initData asks the presenter for user info and advertising. The results come back
 * through the HomeView callbacks showUserInfo and showBanners. onResumeAgain and onHiddenChanged
 * (when the fragment becomes visible) call initData again, and the latter also posts showGuide.
 * The banner and the fragment share one advertisingList that showBanners refills in place. binding
 * is created in getContentView, so every other view access depends on that having run first.
 */
package com.calreren.ztb.user.mvp.view.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.calreren.ztb.common.base.mvp.view.fragment.BaseMvpFragment;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.user.R;
import com.calreren.ztb.user.mvp.model.MyModel;
import com.calreren.ztb.user.mvp.presenter.MyPresenter;
import com.calreren.ztb.user.mvp.view.widget.GuideHintView;

import banner.BannerViewHolder;
import contract.HomeView;
import user.binding.FragmentMyBinding;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import app.util.ImageLoader;
import router.RouteNavigator;
import usersession.UserSessionManager;
import utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的fragment
 */
@Route(path = "/my/MyFragment")
public class MyFragment extends BaseMvpFragment<MyPresenter> implements HomeView {

    /**
     * Created in getContentView. All view reads and writes go through it, so it is null until
     * then.
     */
    private FragmentMyBinding binding;

    /**
     * Latest profile delivered by showUserInfo. It stays null until the first load, which is why
     * the certificate-password branch checks it.
     */
    private UserInfo userInfo;

    /**
     * The same instance is handed to the banner in initView. showBanners clears and refills it
     * rather than replacing it, so the carousel and onBannerClick index into current data.
     */
    private List<AdvertisingBean> advertisingList = new ArrayList<>();

    /**
     * Header tap. It is ignored when util.ClickUtils reports a fast repeat click, and it opens
     * person info only when the user service's checkLogin passes for this context.
     */
    private void openPersonInfo(View v) {
        if (!util.ClickUtils.isFastClick()) {
            if (ZTBServiceProvider.getInstance().getUserService().checkLogin(context)) {
                RouteNavigator.getRouter()
                        .build("/my/PersonInfoActivity")
                        .navigation();
            }
        }
    }

    /**
     * Uses no instance state, so it is bound as a static method reference in initListener. It has
     * the same fast-click guard but no login check.
     */
    private static void openSettings(View v) {
        if (!util.ClickUtils.isFastClick()) {
            RouteNavigator.getRouter()
                    .build("/my/SettingActivity")
                    .navigation();
        }
    }

    /**
     * 我的菜单点击
     */
    private void onMenuClick(View v) {
        // Dispatches by view id over the six views registered in initListener, which are already
        // debounced there. An id matching no branch does nothing.
        if (v.getId() == R.id.ivAuthentication) {
            //未认证，跳转到认证界面
            ZTBServiceProvider.getInstance().getUserService().startCertification();
        } else if (v.getId() == R.id.rlOrderCentre) {
            //订单中心
            RouteNavigator.getRouter().build("/my/OrderCentreActivity").navigation();
        } else if (v.getId() == R.id.llCDKey) {
            //兑换码
            RouteNavigator.getRouter()
                    .build("/cdkey/ExchangeCodeActivity")
                    .navigation();
        } else if (v.getId() == R.id.rlContactService) {
            //联系客服
            RouteNavigator.getRouter()
                    .build("/my/ContactServiceActivity")
                    .navigation();
        } else if (v.getId() == R.id.rlRecord) {
            //扫描记录
            RouteNavigator.getRouter()
                    .build("/scan/ScanOperationRecordActivity")
                    .navigation();
        } else if (v.getId() == R.id.rlCertPassword) {
            //证书密码
            if (!ZTBServiceProvider.getInstance().getUserService().checkLogin(context) || userInfo == null)
                return;
            // Only the exact value "01" opens the certificate password list. Any other value,
            // including null, falls to the else branch.
            if ("01".equals(userInfo.getIsHavePinCode())) {
                //有密码,证书列表
                RouteNavigator.getRouter()
                        .build("/cert/CertPasswordActivity")
                        .navigation();
            } else {
                // Opens the modify-password screen with both fromType and status extras set to 1.
                RouteNavigator.getRouter()
                        .build("/cert/ModifyPasswordActivity")
                        .withInt("fromType", 1)
                        .withInt("status", 1)
                        .navigation();
            }
        }
    }

    /**
     * position indexes the shared advertisingList. Jump type and web URL come from that entry, and
     * the remaining arguments are an empty string and null.
     */
    private void onBannerClick(int position) {
        ZTBServiceProvider.getInstance().getPublicService().navigateTo(context,
                advertisingList.get(position).getJumpType(), "", advertisingList.get(position).getWebUrl(), null);
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfoView() {
        // Dereferences userInfo, so it needs showUserInfo to have assigned it first. The default
        // header mipmap is passed for the image load.
        ImageLoader.getInstance().loadImage(context, userInfo.getHeadPortrait(), binding.ivHeader, com.calreren.ztb.common.R.mipmap.icon_default_header);
        // Both a null and an empty real name show the placeholder text.
        if (TextUtils.isEmpty(userInfo.getRealName())) {//未设置姓名
            binding.tvName.setText("未设置姓名");
        } else {
            binding.tvName.setText(userInfo.getRealName());
        }
        binding.tvPhoneNum.setText(userInfo.getPhone());
        // The certification badge is hidden only for status "01". Any other status, including
        // null, shows it so that a tap can start certification.
        if ("01".equals(userInfo.getCertificationStatus())) {
            binding.ivAuthentication.setVisibility(View.GONE);
        } else {
            binding.ivAuthentication.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResumeAgain() {
        // Each repeated resume reloads both the profile and the banners.
        initData();
    }

    @Override
    public void showBanners(List<AdvertisingBean> advertisingList) {
        // Cleared first so that a null or empty response leaves no stale ads; in that case the
        // default banner image replaces the carousel.
        this.advertisingList.clear();
        if (ObjectUtils.isNotEmpty(advertisingList)) {
            this.advertisingList.addAll(advertisingList);
            binding.banner.setVisibility(View.VISIBLE);
            binding.ivDefaultBanner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.GONE);
            binding.ivDefaultBanner.setVisibility(View.VISIBLE);
        }
        // Called after mutating the shared list so the carousel rebinds its pages.
        binding.banner.notifyDataSetChanged();
        // Auto-turning every 5000 ms and looping are enabled only with two or more ads. With zero
        // or one ad, both are stopped.
        if (this.advertisingList.size() > 1) {
            binding.banner.startTurning(5000L);
            binding.banner.setCanLoop(true);
        } else {
            binding.banner.stopTurning();
            binding.banner.setCanLoop(false);
        }
    }

    /**
     * 显示新手部分引导
     */
    public void showGuide() {
        // The "sp_guide_my" flag is written true before the guide is built, so later calls return
        // at once even if this showing does not complete.
        boolean isFirstGuided = SpUtils.getBoolean(context, "sp_guide_my", false);
        if (isFirstGuided) {
            return;
        }
        SpUtils.putBoolean(context, "sp_guide_my", true);
        GuideBuilder builder = new GuideBuilder();
        // Highlights llHeaderContent with alpha 150 and corner and padding of 20, and attaches
        // GuideHintView as the overlay. Both visibility callbacks are empty.
        builder.setTargetView(binding.llHeaderContent) // 设置目标
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(20)
                .setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                }).addComponent(new GuideHintView());
        Guide guide = builder.createGuide();
        // onHiddenChanged reaches this through a post on llHeaderContent, so the target view has
        // been laid out before it is highlighted.
        guide.show(getActivity());
    }

    @Override
    protected View getContentView() {
        // Must run before initView and initListener, which dereference binding.
        binding = FragmentMyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Stored before refreshUserInfoView, which reads the field. The profile is then persisted
        // through UserSessionManager.
        this.userInfo = userInfo;
        refreshUserInfoView();
        UserSessionManager.getInstance().saveUserInfo(context, userInfo);
    }

    @Override
    public void initContract() {
        // initData and onHiddenChanged both call into presenter, so this must run before them.
        presenter = new MyPresenter(new MyModel(), this);
    }

    @Override
    public void initData() {
        // Two independent requests. Their results arrive separately through showUserInfo and
        // showBanners.
        presenter.loadUserInfo();
        presenter.loadAdvertising();
    }

    @Override
    public void initListener() {
        // Header and settings guard with util.ClickUtils inside their handlers, while the menu
        // rows use applySingleDebouncing on the view array.
        binding.llHeader.setOnClickListener(this::openPersonInfo);
        binding.ivSetting.setOnClickListener(MyFragment::openSettings);
        ClickUtils.applySingleDebouncing(new View[]{binding.rlOrderCentre, binding.llCDKey, binding.rlContactService, binding.rlRecord, binding.rlCertPassword, binding.ivAuthentication}, view -> {
            onMenuClick(view);
        });
    }

    @Override
    public void initView() {
        int statusBarHeight = BarUtils.getStatusBarHeight();
        // Top padding is the status bar height plus 50dp. For example, a 72 px status bar at
        // density 3 gives 72 + 150 = 222 px. Bottom padding is 10dp.
        binding.llHeader.setPadding(0, statusBarHeight + SizeUtils.dp2px(50.0F), 0, SizeUtils.dp2px(10.0F));

        // Pages are backed by advertisingList, and each page inflates common_item_banner into a
        // BannerViewHolder.
        binding.banner.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return com.calreren.ztb.common.R.layout.common_item_banner;
            }

            @Override
            public BannerViewHolder createHolder(View itemView) {
                return new BannerViewHolder(context, itemView);
            }
        }, advertisingList)
                .setOnItemClickListener(position -> {
                    onBannerClick(position);
                })
                //设置指示器（顺序依次）
                //自定义指示器图片
                //设置指示器的方向
                .setPageIndicator(new int[]{com.calreren.ztb.common.R.drawable.main_banner_circle_point, com.calreren.ztb.common.R.drawable.main_banner_shape_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter null check covers hidden-state changes arriving before initContract.
        // Reloading and the guide happen only when the fragment becomes visible.
        if (!hidden && null != presenter) {
            initData();
            // Posting defers showGuide until after the header's pending layout pass.
            binding.llHeaderContent.post(new Runnable() {
                @Override
                public void run() {
                    showGuide();
                }
            });
        }
    }
}
