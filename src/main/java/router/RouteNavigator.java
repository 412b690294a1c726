package router;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;

import java.util.Arrays;
import java.util.HashSet;

/**
 * The app's router: ARouter behind one facade. init tells ARouter where the route tables are,
 * since its dex scan finds none when the app does not run from an installed dex file.
 */
public final class RouteNavigator {

    /**
     * ARouter's own tables (autowired and interceptor services) and the app's.
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    private static final RouteNavigator INSTANCE = new RouteNavigator();

    private RouteNavigator() {
    }

    /**
     * Registers the route tables through ARouter's route-map cache, then starts ARouter. A second
     * Application in the same process (tests) starts it again on the new one.
     */
    public static void init(Application application) {
        try {
            ARouter.getInstance().destroy();
        } catch (InitException notStartedYet) {
            // first start in this process
        }
        LogisticsCenter.suspend();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            application.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Application.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(ROUTE_TABLES)))
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(application);
    }

    public static RouteNavigator getInstance() {
        return INSTANCE;
    }

    public static RouteNavigator getRouter() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T navigation(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return navigation(service);
    }

    public void inject(Object target) {
        ARouter.getInstance().inject(target);
    }
}
