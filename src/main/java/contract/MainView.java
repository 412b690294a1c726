/*
 * Callbacks for the main screen: one MessageListBean notice, matching IMainModel.getNoticeMessage,
 * a list of organisation authorisations about to expire, and a ConfigBean.
 */
package contract;

import com.calreren.ztb.common.bean.ConfigBean;
import com.calreren.ztb.common.bean.OrgAuthWillExpiredBean;
import com.calreren.ztb.main.bean.MessageListBean;

import java.util.List;

import base.BaseView;

/**
 * The main screen (tab host) as MainPresenter drives it.
 */
public interface MainView extends BaseView {

    void showNoticeMessage(MessageListBean message);

    void showOrgAuthWillExpired(List<OrgAuthWillExpiredBean> list);

    void showConfig(ConfigBean configBean);
}
