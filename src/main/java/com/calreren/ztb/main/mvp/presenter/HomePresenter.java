/*
 * Feeds the home screen from four independent requests: banners and scan tutorials from the public
 * service, the app list from the mini-program service, and home messages from the IHomeModel. Each
 * request is registered through addSubscribe and reports success to one IHomeView method. For
 * banners, the app list and tutorials a failure does nothing, so the view keeps what it already
 * shows. Only loadMessages keeps state: a flag that stops a second message request from starting
 * while one is running.
 */
package com.calreren.ztb.main.mvp.presenter;

import android.util.Log;

import com.calreren.ztb.common.base.mvp.presenter.BasePresenter;
import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.main.bean.MessageListBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import contract.IHomeModel;
import contract.IHomeView;

public class HomePresenter extends BasePresenter<IHomeModel, IHomeView> {
    /**
     * True from the start of a message request until its onNext or onError runs; only loadMessages
     * and its subscriber read or write it.
     */
    private boolean loading = false;

    public HomePresenter(IHomeModel iHomeModel, IHomeView iHomeView) {
        super(iHomeModel, iHomeView);
    }

    public void loadAdvertising() {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getAdvertisingList("00")
                .subscribeWith(new DisposableSubscriber<List<AdvertisingBean>>() {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(List<AdvertisingBean> advertisingBeans) {
                        mRootView.showBanners(advertisingBeans);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadMessages() {
        // A call made while a request is in flight returns at once, so quick repeated refreshes
        // start only one request.
        if (loading) return;
        loading = true;
        Log.e("listMajorMsg", "" + System.currentTimeMillis());
        addSubscribe(mModel.getHomeMessages().subscribeWith(new DisposableSubscriber<List<MessageListBean>>() {
            @Override
            public void onNext(List<MessageListBean> messages) {
                mRootView.onHomeMessagesLoaded(messages);
                // Cleared after the view has the data, so a new load can start.
                loading = false;
            }

            @Override
            public void onError(Throwable throwable) {
                // Cleared on failure too; otherwise no later loadMessages call could get past the
                // guard.
                loading = false;
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void getAppList() {
        addSubscribe(ZTBServiceProvider.getInstance().getMiniProgramService().getAppList()
                .subscribeWith(new DisposableSubscriber<ApplicationCenterBean>() {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(ApplicationCenterBean appTypeBean) {
                        mRootView.getAppListSuccess(appTypeBean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadScanTutorials() {
        // Tutorial entries are looked up in the dictionary under the key scan_tutorials and shown
        // as the view's video list.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("scan_tutorials")
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(List<DictionaryBean> dictionaryBeans) {
                        mRootView.showVideoList(dictionaryBeans);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

}
