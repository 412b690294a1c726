/*
 * Callbacks for the home screen: a list of AdvertisingBean banners and a UserInfo.
 */
package contract;

import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.contract.UserInfo;

import java.util.List;

import base.BaseView;

public interface HomeView extends BaseView {

    void showBanners(List<AdvertisingBean> data);

    void showUserInfo(UserInfo userInfo);
}
