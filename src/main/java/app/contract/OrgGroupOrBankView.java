/*
 * View contract with one callback taking a list of OrgGroupOrBankBean.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import base.BaseView;

import java.util.List;

public interface OrgGroupOrBankView extends BaseView {

    /**
     * 显示机构组/机构银行列表。
     */
    void showOrgGroupOrBankList(List<OrgGroupOrBankBean> items);
}
