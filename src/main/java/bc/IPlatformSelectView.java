/*
 * View contract that presenters call with a list of platforms to display.
 */
package bc;

import base.BaseView;

import com.calreren.ztb.common.contract.PlatformInfoBean;

import java.util.List;

/**
 * 选择交易平台页
 */
public interface IPlatformSelectView extends BaseView {

    void showPlatforms(List<PlatformInfoBean> data);
}
