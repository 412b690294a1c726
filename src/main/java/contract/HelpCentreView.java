/*
 * Receives the HelpCentreBean list that HelpCentreModel2.getHelpQuestions emits.
 */
package contract;

import com.calreren.ztb.user.bean.HelpCentreBean;

import java.util.List;

import base.BaseView;

/**
 * 帮助中心
 */
public interface HelpCentreView extends BaseView {

    void showHelpCentreList(List<HelpCentreBean> list);
}
