/*
 * Shows the list of platforms that support the legal-representative seal.
 */
package sealcontract;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 支持法定代表人章的平台
 */
public interface LegalSealSupportPlatformView extends BaseView {

    void showPlatforms(List<PlatformInfoBean> list);
}
