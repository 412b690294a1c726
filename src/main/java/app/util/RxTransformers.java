/*
 * Turns ZTBHttpResult responses into RxJava Flowables. Three transformers share one code mapping:
 * a null response or code 400 becomes a ZTBApiException, 401 shows the logout dialog, 1000 clears
 * the stored org id and shows the exit dialog, and 2000 starts ZTBUpdateManager when an activity
 * is available. They differ in what passes through: resultTransformer forwards the whole result,
 * dataTransformer emits only non-null data, and strictDataTransformer emits data only for code
 * 200. schedulerTransformer moves subscription to the io scheduler and delivery to the Android
 * main thread.
 */
package app.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.dialog.ExitOrgDialog;
import com.calreren.ztb.common.dialog.LogoutDialog;
import com.calreren.ztb.common.http.response.ZTBApiException;
import com.calreren.ztb.common.http.response.ZTBHttpResult;
import com.calreren.ztb.common.http.update.ZTBUpdateManager;

import io.reactivex.rxjava3.core.BackpressureStrategy;

import io.reactivex.rxjava3.core.FlowableTransformer;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;

public class RxTransformers {

    /**
     * Emits exactly one value and then completes; BUFFER keeps the item until downstream requests
     * it.
     */
    private static <T> Flowable<T> just(final T value) {
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
                try {
                    emitter.onNext(value);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 结果发射
     */
    private static <T> Flowable<ZTBHttpResult<T>> emitResult(final ZTBHttpResult value) {
        // The same single-item emission as just, typed for a whole ZTBHttpResult so that
        // resultTransformer can forward it.
        return Flowable.create(new FlowableOnSubscribe<ZTBHttpResult<T>>() {
            @Override
            public void subscribe(FlowableEmitter<ZTBHttpResult<T>> emitter) throws Exception {
                try {
                    emitter.onNext(value);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * 处理http结果
     */
    public static <T> FlowableTransformer<ZTBHttpResult<T>, ZTBHttpResult<T>> resultTransformer() {
        return new FlowableTransformer<ZTBHttpResult<T>, ZTBHttpResult<T>>() {
            @Override
            public Flowable<ZTBHttpResult<T>> apply(Flowable<ZTBHttpResult<T>> upstream) {
                // The side effects in this flatMap (dialogs, clearing the org id, the update
                // check) run on the thread that emits the upstream item. Placing this transformer
                // before or after schedulerTransformer therefore decides whether they run on the
                // io scheduler or the main thread.
                return upstream.flatMap(new Function<ZTBHttpResult<T>, Flowable<ZTBHttpResult<T>>>() {
                    @Override
                    public Flowable<ZTBHttpResult<T>> apply(final ZTBHttpResult<T> response) throws Throwable {
                        // A null response becomes error code 0, the only code here not taken from
                        // the server.
                        if (response == null) {
                            //回调 http 错误
                            return Flowable.error(new ZTBApiException(0, "暂无数据"));
                        }
                        // For 401, 1000 and 2000 with an activity, the errors carry an empty
                        // message, while 400 and 2000 without an activity keep response.msg. Any
                        // code not listed, 200 included, goes on as the full result.
                        switch (response.code) {
                            case 400:
                                return Flowable.error(new ZTBApiException(response.code, response.msg));
                            case 401:
                                LogoutDialog.get().showLogoutDialog(response.msg);
                                return Flowable.error(new ZTBApiException(response.code, ""));
                            case 1000:
                                // Clears the org id through AppUtils.setOrgId, which keys it by
                                // the current user, before showing the exit dialog;
                                // BaseApplication.getActivity() supplies the context.
                                AppUtils.setOrgId(BaseApplication.getActivity(), "");
                                ExitOrgDialog.get().showLogoutDialog(response.msg);
                                return Flowable.error(new ZTBApiException(response.code, ""));
                            case 2000: {
                                //检查到应用有更新
                                Activity activity = BaseApplication.getActivity();
                                // The update manager runs only when there is a current activity;
                                // otherwise the error keeps the server message.
                                if (activity != null) {
                                    new ZTBUpdateManager(activity, true, true).update();
                                    return Flowable.error(new ZTBApiException(response.code, ""));
                                } else {
                                    return Flowable.error(new ZTBApiException(response.code, response.msg));
                                }
                            }
                        }
                        return wrapHttpResult(response);
                    }
                });
            }
        };
    }

    /**
     * 处理http结果
     */
    public static <T> FlowableTransformer<ZTBHttpResult<T>, T> dataTransformer() {
        return new FlowableTransformer<ZTBHttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<ZTBHttpResult<T>> upstream) {
                // Applies the same code handling as resultTransformer, but on success emits only
                // the data payload.
                return upstream.flatMap((Function<ZTBHttpResult<T>, Flowable<T>>) response -> {
                    if (response == null) {
                        //回调 http 错误
                        return Flowable.error(new ZTBApiException(0, "暂无数据"));
                    }
                    switch (response.code) {
                        case 400:
                            return Flowable.error(new ZTBApiException(response.code, response.msg));
                        case 401:
                            LogoutDialog.get().showLogoutDialog(response.msg);
                            return Flowable.error(new ZTBApiException(response.code, ""));
                        case 1000:
                            AppUtils.setOrgId(BaseApplication.getActivity(), "");
                            ExitOrgDialog.get().showLogoutDialog(response.msg);
                            return Flowable.error(new ZTBApiException(response.code, ""));
                        case 2000: {
                            //检查到应用有更新
                            Activity activity = BaseApplication.getActivity();
                            if (activity != null) {
                                new ZTBUpdateManager(activity, true, true).update();
                                return Flowable.error(new ZTBApiException(response.code, ""));
                            } else {
                                return Flowable.error(new ZTBApiException(response.code, response.msg));
                            }
                        }
                    }
                    //只有 Data 是我们关心的
                    if (response.getData() == null) {
                        // Any unlisted code, such as 200, fails here with the server code and
                        // message when the data is null; with non-null data it emits that data
                        // whatever the code is.
                        return Flowable.error(new ZTBApiException(response.code, response.msg));
                    }
                    return wrapObject(response.getData());
                });
            }
        };
    }

    /**
     * 只有code为200时发射data，其它code转为携带data的ZTBApiException。
     */
    public static <T> FlowableTransformer<ZTBHttpResult<T>, T> strictDataTransformer() {
        // Activities come from ActivityUtils.getTopActivity() here rather than from BaseApplication.
        return new FlowableTransformer<ZTBHttpResult<T>, T>() {
            @Override
            public Flowable<T> apply(Flowable<ZTBHttpResult<T>> upstream) {
                return upstream.flatMap((Function<ZTBHttpResult<T>, Flowable<T>>) response -> {
                    if (response == null) {
                        //回调 http 错误
                        return Flowable.error(new ZTBApiException(0, "还没有数据~"));
                    }
                    switch (response.code) {
                        case 400:
                            return Flowable.error(new ZTBApiException(response.code, response.msg));
                        case 401:
                            LogoutDialog.get().showLogoutDialog(response.msg);
                            return Flowable.error(new ZTBApiException(response.code, ""));
                        case 1000:
                            AppUtils.setOrgId(ActivityUtils.getTopActivity(), "");
                            ExitOrgDialog.get().showLogoutDialog(response.msg);
                            return Flowable.error(new ZTBApiException(response.code, ""));
                        case 2000: {
                            //检查到应用有更新
                            Activity activity = ActivityUtils.getTopActivity();
                            if (activity != null) {
                                new ZTBUpdateManager(activity, true, true).update();
                                return Flowable.error(new ZTBApiException(response.code, ""));
                            } else {
                                return Flowable.error(new ZTBApiException(response.code, response.msg));
                            }
                        }
                        // Only code 200 reaches wrapObject, and unlike dataTransformer there is no
                        // null check on the data first.
                        case 200:
                            //只有 Data 是我们关心的
                            return wrapObject(response.getData());
                    }
                    // Every other code, e.g. 500 or 201, ends as a ZTBApiException with an empty
                    // message that carries response.data, leaving the payload available to the
                    // error handler.
                    return Flowable.error(new ZTBApiException(response.code, "", response.data));
                });
            }
        };
    }

    /**
     * 设置异步
     */
    public static <T> FlowableTransformer<T, T> schedulerTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Flowable<T> apply(Flowable<T> observable) {
                // subscribeOn runs the upstream subscription on the io pool, and observeOn
                // delivers items and terminal signals on the Android main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Raw return types let the generic callers assign the result to any Flowable<T>, at the cost of
     * an unchecked warning.
     */
    static Flowable wrapObject(Object object) {
        return just(object);
    }

    /**
     * Forwards the unchanged result as a single item for resultTransformer.
     */
    static Flowable wrapHttpResult(ZTBHttpResult ztbHttpResult) {
        return emitResult(ztbHttpResult);
    }
}
