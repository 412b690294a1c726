/*
 * View callbacks for registration results, organization info and a three-level area picker.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseView;

import java.util.ArrayList;
import java.util.List;

public interface OrgAreaView extends BaseView {
    
    void onOrgRegisterResult(OrgRegisterBean orgRegisterBean);
    
    void showOrgInfo(OrgInfoBean orgInfo);
    
    /**
     * The city and district lists nest one and two levels deeper than rootList, following the
     * AreaListBean, CityListBean and AreaBean hierarchy, and type is handed back alongside them.
     */
    void showAreaList(List<AreaListBean> rootList, List<ArrayList<AreaListBean.CityListBean>> cityOptionsItems, List<ArrayList<ArrayList<AreaListBean.CityListBean.AreaBean>>> districtOptionsItems, String type);
}
