package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * Fetches all groups or banks for an organization as one list, with no page parameter.
 */
public interface OrgGroupOrBankApi extends BaseModel2 {

    // 查询机构组/机构银行列表
    HttpObservable<List<OrgGroupOrBankBean>> queryOrgGroupOrBank(String organId);
}
