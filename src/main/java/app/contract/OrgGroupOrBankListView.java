/*
 * View callback that receives the OrgGroupOrBankBean list to display.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import base.BaseView;

import java.util.List;

public interface OrgGroupOrBankListView extends BaseView {
    void showOrgGroupOrBankItems(List<OrgGroupOrBankBean> items);
}
