/*
 * Drives the main screen. It loads the notice message, the getAuthWillExpiredList organisations
 * and the app config, each shown through a MainView callback, and it opens the matching
 * authorisation screen for a chosen organisation. For the grayscale skin, checkSkin fetches the
 * schedule, isSkinActive decides from its times and codes, and applyGrayscale desaturates the
 * window of the view's Activity. Outside openOrgAuth and loadConfig, failures are dropped.
 */
package com.calreren.ztb.main.mvp.presenter;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.common.contract.ApplyStatusBean;
import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.common.http.response.ZTBExceptionHelper;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.main.bean.MessageListBean;
import com.calreren.ztb.main.bean.SkinBean;

import util.CalendarUtil;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import contract.IMainModel;
import contract.MainView;

import router.RouteNavigator;

public class MainPresenter extends BasePresenter<IMainModel, MainView> {
    public MainPresenter(IMainModel iMainModel, MainView iMainView) {
        super(iMainModel, iMainView);
    }

    public void loadNoticeMessage() {
        addSubscribe(mModel.getNoticeMessage()
                .subscribeWith(new DisposableSubscriber<MessageListBean>() {
                    @Override
                    public void onNext(MessageListBean message) {
                        mRootView.showNoticeMessage(message);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadOrgAuthWillExpired() {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getAuthWillExpiredList()
                .subscribeWith(new DisposableSubscriber<List<OrgAuthWillExpiredBean>>() {
                    @Override
                    public void onNext(List<OrgAuthWillExpiredBean> users) {
                        mRootView.showOrgAuthWillExpired(users);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Builds the OrgInfoBean from the chosen item first, then asks the org service for that
     * organisation's apply status and routes by the audit status. Both targets receive the same
     * orgInfo, with the item's identifier as fromType.
     */
    public void openOrgAuth(OrgAuthWillExpiredBean item) {
        final OrgInfoBean orgInfo = new OrgInfoBean(item.getOrgId(),
                item.getOrgName(), item.getOrgGroupId(), item.getOrgManagerName());
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService()
                .getApplyStatus(item.getOrgId(), item.getOrgGroupId(), item.getIdentifier())
                .subscribeWith(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // Audit status "-1" or "01" opens the update screen. Anything else, for
                        // example "02" or null, opens the review screen; null is safe because
                        // equals is called on the constant.
                        if ("-1".equals(applyStatusBean.getAuditStatus())
                                || "01".equals(applyStatusBean.getAuditStatus())) {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", item.getIdentifier())
                                    .navigation();
                        } else {
                            RouteNavigator.getInstance()
                                    .build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfo)
                                    .withString("fromType", item.getIdentifier())
                                    .navigation();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // handleException turns the throwable into a displayable object.
                        // String.valueOf keeps the toast working even if that object is null,
                        // showing the text null instead.
                        Object error = ZTBExceptionHelper.handleException(throwable);
                        LogUtils.e(error);
                        ToastUtils.showShort(String.valueOf(error));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadConfig() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getConfig()
                .subscribeWith(new DisposableSubscriber<ConfigBean>() {
                    @Override
                    public void onNext(ConfigBean configBean) {
                        mRootView.showConfig(configBean);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Failures are only logged here. The view still gets no
                        // error callback.
                        LogUtils.e(ZTBExceptionHelper.handleException(throwable));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * 检查换肤
     */
    public void checkSkin() {
        // The window changes only when the request succeeds and isSkinActive agrees; a failed
        // request leaves it in color.
        addSubscribe(mModel.getSkin().subscribeWith(new DisposableSubscriber<SkinBean>() {
            @Override
            public void onNext(SkinBean skinBean) {
                if (isSkinActive(skinBean)) {
                    applyGrayscale(mRootView.getActivity());
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 是否在换肤时段内
     */
    public boolean isSkinActive(SkinBean skinBean) {
        // A new formatter is made per call, since a SimpleDateFormat holds parse state and is not
        // thread-safe to share. Each time string must begin with text matching yyyy-MM-dd
        // HH:mm:ss, so a bare 12:30:00 throws.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        boolean active = false;
        // Any exception is swallowed and leaves active false: a null bean, a null time or a
        // ParseException. A bad schedule therefore never grays the screen.
        try {
            Date startDate = sdf.parse(skinBean.getStartTime());
            Date endDate = sdf.parse(skinBean.getEndTime());
            // All three conditions must hold: CalendarUtil.isInRange accepts the start and end as
            // epoch milliseconds, active is "01", and activityType is "00".
            if (CalendarUtil.isInRange(startDate.getTime(), endDate.getTime())
                    && "01".equals(skinBean.getActive()) && "00".equals(skinBean.getActivityType())) {
                active = true;
            }
        } catch (Exception ignore) {
        }
        return active;
    }

    /**
     * 设置view置灰
     */
    public void applyGrayscale(Activity activity) {
        // Skipped for a null or destroyed Activity, so a callback that arrives after the screen
        // has closed does nothing.
        if (activity != null && !activity.isDestroyed()) {
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);//设置饱和度
            // A zero-saturation matrix maps each color to its luminance gray. For example, pure
            // red (255,0,0) becomes about 54 in every channel.
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            // Using the filtered Paint for a hardware layer on the decor view draws the whole
            // window, including every child view and later redraws, through the filter.
            activity.getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }
}
