/*
 * Runs a full-screen guide of three image pages with a dot indicator and a next button, and opens
 * the login screen from the last page. initView builds one page image and one dot for each
 * drawable, and initData gives the images to the ViewPager through the inner adapter. initListener
 * measures the dot spacing after the first layout, slides the selected dot as pages scroll, and
 * swaps the button image on the last page. The adapter, the page listener and the click handler
 * all read imageViews, so initView must fill it before the pager asks for pages. The back key is
 * consumed, so it cannot close this screen.
 */
package com.calreren.ztb.user.mvp.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.user.R;

import java.util.ArrayList;

import commonview.AboutUsView;

import user.binding.ActivityGuideBinding;

import router.RouteNavigator;

@Route(path = "/user/GuideActivity")
public class GuideActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    /**
     * Set in getContentView; every other method reaches the views through it.
     */
    private ActivityGuideBinding binding;

    /**
     * One drawable per page, in page order; its length sets both the page count and the dot count.
     */
    private int[] guideImages = {R.drawable.user_guide_1, R.drawable.user_guide_2, R.drawable.user_guide_3};
    /**
     * Page views indexed by pager position, built once in initView and handed out again by the
     * adapter rather than recreated.
     */
    private ArrayList<ImageView> imageViews;

    /**
     * 小圆点距离
     */
    private int distance;

    /**
     * 当前页位置
     */
    private int currentPosition = 0;

    /**
     * 需要隐藏状态栏
     */
    @Override
    protected boolean isUseFullScreenMode() {
        // Asks the base activity to hide the status bar for this screen.
        return true;
    }

    // 拦截返回键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up back events return true before super sees them, so back never
        // finishes the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected View getContentView() {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initContract() {
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initData() {
        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter();
        // The adapter reads imageViews, so this needs initView to have run first.
        binding.viewPager.setAdapter(guidePagerAdapter);
    }

    @Override
    public void initListener() {
        //记录位置移动距离
        binding.ivSelectedPoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the measurement runs once; the margin
                // changes made while paging trigger new layouts and would otherwise re-measure
                // each time.
                binding.ivSelectedPoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Gap between the left edges of the first two dots, which is one dot width plus
                // the 40 px margin; a 20 px dot gives 60. This needs at least two dots in
                // llPoints. Until it runs, distance is 0 and the selected dot stays at the far
                // left.
                distance = binding.llPoints.getChildAt(1).getLeft() - binding.llPoints.getChildAt(0).getLeft();
                LogUtils.i("距离：" + distance);
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滑动时调用这个方法
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The selected dot's margin is (position + offset) * distance. For example, with
                // distance 60, position 1 and offset 0.5 the margin is 30 + 60 = 90, halfway
                // between the second and third dots.
                int leftMargin = (int) (distance * positionOffset) + position * distance;
                // The cast requires ivSelectedPoint to sit inside a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivSelectedPoint.getLayoutParams();
                params.leftMargin = leftMargin;
                binding.ivSelectedPoint.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("position:" + position);
                // onNextClick reads this to decide whether to advance or to finish.
                currentPosition = position;
                binding.btnNext.setVisibility(View.VISIBLE);
                //如果滑到末尾页
                if (position == imageViews.size() - 1) {
                    binding.btnNext.setBackgroundResource(R.mipmap.user_icon_guide_start);
                } else {
                    binding.btnNext.setBackgroundResource(R.mipmap.user_icon_guide_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i("state:" + state);
            }
        });

        //下一页，末尾页进入登录
        binding.btnNext.setOnClickListener(this::onNextClick);
    }

    /**
     * On the last page this opens login and finishes. Otherwise it moves one page ahead, and
     * onPageSelected then updates currentPosition and the button, so neither is changed here.
     */
    private void onNextClick(View view) {
        if (currentPosition == imageViews.size() - 1) {
            //登录
            RouteNavigator.getInstance().build("/user/LoginActivity")
                    .navigation();
            // Finishing removes the guide, so leaving the login screen does not return to it.
            finish();
        } else {
            binding.viewPager.setCurrentItem(currentPosition + 1);
        }
    }

    @Override
    public void initView() {
        // The first page's button image is set here because the page listener only sets it when a
        // page is selected.
        binding.btnNext.setBackgroundResource(R.mipmap.user_icon_guide_next);
        imageViews = new ArrayList<>();

        ImageView iv;

        for (int i = 0; i < guideImages.length; i++) {
            iv = new ImageView(this);
            // The drawable is set as the background, so it is drawn across the whole view's
            // bounds.
            iv.setBackgroundResource(guideImages[i]);
            imageViews.add(iv);

            //添加指示器
            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.user_circle_point);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the second and later dots get a 40 px left margin, in raw pixels rather than
            // dp, so the dots are spaced evenly from the first one.
            if (i > 0) {
                //指示器间距
                params.leftMargin = 40;
            }
            dot.setLayoutParams(params);
            //添加到布局
            binding.llPoints.addView(dot);
        }
    }

    /**
     * Serves the prebuilt views from imageViews. isViewFromObject can compare by identity because
     * instantiateItem returns the view itself as the page key.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        // 初始化position对应的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViews.get(position);
            // A view can have only one parent; reusing the same ImageView works because
            // destroyItem removes it before the pager instantiates that position again.
            container.addView(imageView);
            return imageView;
        }

        // 销毁position对应的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
