package app.contract;

import com.calreren.ztb.org.bean.OrgApplyAuthRecordSealBean;
import base.BasePresenter2;

import java.util.List;

public interface OrgAuthSealView extends BasePresenter2 {
    
    /**
     * Receives a list of authorization record seals to display.
     */
    void showOrgAuthSeals(List<OrgApplyAuthRecordSealBean> list);
    
}
