package contract;

import com.calreren.ztb.common.bean.AdvertisingBean;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import base.BaseView;

/**
 * The home tab as HomePresenter fills it: banners, scrolling messages, app centre and tutorials.
 */
public interface IHomeView extends BaseView {

    void showBanners(List<AdvertisingBean> list);

    void onHomeMessagesLoaded(List<MessageListBean> list);

    void getAppListSuccess(ApplicationCenterBean applicationCenterBean);

    void showVideoList(List<DictionaryBean> list);
}
