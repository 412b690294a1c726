/*
 * Model contract that emits an AreaListBean list for a type, two registration variants that each
 * emit an OrgRegisterBean, and organization info looked up by orgNo.
 */
package app.contract;

import com.calreren.ztb.common.contract.OrgInfoBean;
import com.calreren.ztb.org.bean.AreaListBean;
import com.calreren.ztb.org.bean.OrgRegisterBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgAreaModel extends BaseModel2 {
    
    Flowable<List<AreaListBean>> getAreaList(String type);
    
    Flowable<OrgRegisterBean> registerOrgBasic(String id, String handId, String licensePhotoUrl, String name, String userId, String userName);

    /**
     * Takes nine strings positionally, two with near-identical photo URL names, so argument order
     * must be checked at each call site.
     */
    Flowable<OrgRegisterBean> registerOrgFull(String address, String contactCardPhotoUrl, String contactTel, String id, String legalRepresentativeCertPhotoUrl, String legalRepresentativeCertPhotoUrl2, String legalRepresentativeTel, String organInfoId, String organInfoNo);

    Flowable<OrgInfoBean> getOrgInfoByArea(String orgNo);

}
