package contract;

import com.calreren.ztb.common.bean.AuthExpiredResult;
import com.calreren.ztb.common.contract.SealInfoBean;
import com.calreren.ztb.seal.bean.OrgSealListMsgBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 企业印章列表
 */
public interface OrgSealModel2 extends BaseModel2 {

    /**
     * The organisation's seals in use.
     */
    Flowable<List<SealInfoBean>> getSealList(String orgId);

    /**
     * The notice shown above the list; status "01" means there is one.
     */
    Flowable<OrgSealListMsgBean> getOrgSealList(String orgId);

    /**
     * Answers an AuthExpiredResult: a 6xxx code when the authorisation the user acts under has
     * expired.
     */
    Flowable<AuthExpiredResult> deleteSeal(String orgId, String sealId);
}
