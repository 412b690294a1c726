/*
 * Registered under the router path /cert/service; its init hook does nothing when called.
 */
package com.calreren.ztb.cert.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.service.ICertService;

@Route(path = "/cert/service", name = "证书信息服务")
public class ICertServiceImpl implements ICertService {
    @Override
    public void init(Context context) {

    }
}
