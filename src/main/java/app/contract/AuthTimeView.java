package app.contract;

import com.calreren.ztb.common.bean.OrgAuthTimeDetail;
import mvp.BasePresenter2;

/**
 * A single callback that receives an organization's authorization-time detail.
 */
public interface AuthTimeView extends BasePresenter2 {

    void showOrgAuthTime(OrgAuthTimeDetail authTime);
}
