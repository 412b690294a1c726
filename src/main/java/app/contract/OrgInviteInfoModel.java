/*
 * Model contract emitting the OrgInviteInfoBean that matches a code.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgInviteInfoBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface OrgInviteInfoModel extends BaseModel2 {
    
    Flowable<OrgInviteInfoBean> getOrgInviteInfoByCode(String code);
    
}
