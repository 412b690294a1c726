/*
 * Process-wide holder for the app's ARouter service providers. getInstance lazily creates the
 * single instance with double-checked locking. inject must run before the getters are used, since
 * the service fields stay null until RouteNavigator fills them. The push receiver and
 * IPublicServiceImpl reach their services through getInstance().
 */
package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import router.RouteNavigator;

public class ZTBServiceProvider {
    /**
     * volatile makes sure a thread reading the field outside the lock sees a fully constructed
     * instance.
     */
    private static volatile ZTBServiceProvider instance;

    @Autowired
    IUserService userService;

    @Autowired
    IPublicService publicService;

    @Autowired
    IOrgService orgService;

    @Autowired
    IScanService scanService;

    @Autowired
    ICertService certService;

    @Autowired
    IMiniProgramService miniProgramService;

    private ZTBServiceProvider() {
    }

    /**
     * The unlocked check keeps later calls cheap, and the second check inside the lock stops two
     * racing threads from each creating an instance.
     */
    public static ZTBServiceProvider getInstance() {
        if (instance == null) {
            synchronized (ZTBServiceProvider.class) {
                if (instance == null) {
                    instance = new ZTBServiceProvider();
                }
            }
        }
        return instance;
    }

    /**
     * 注入服务 使用方式：ZTBServiceProvider.getInstance().inject()
     */
    public void inject() {
        // Hands this instance to RouteNavigator, which assigns each @Autowired field, so every
        // getter returns null until this has run.
        RouteNavigator.getInstance().inject(this);
    }

    public IMiniProgramService getMiniProgramService() {
        return this.miniProgramService;
    }

    public IOrgService getOrgService() {
        return this.orgService;
    }

    public IPublicService getPublicService() {
        return this.publicService;
    }

    public IScanService getScanService() {
        return this.scanService;
    }

    public IUserService getUserService() {
        return this.userService;
    }
}
