/*
 * View callback receiving the OrgApplyAuthRecordSealBean list to show.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import base.BaseView;

import java.util.List;

public interface OrgAuthSealView extends BaseView {
    
    void showOrgAuthSeals(List<OrgApplyAuthRecordSealBean> list);
    
}
