/*
 * ARouter provider type with no methods of its own; ZTBServiceProvider receives it as certService.
 */
package com.calreren.ztb.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICertService extends IProvider {
}
