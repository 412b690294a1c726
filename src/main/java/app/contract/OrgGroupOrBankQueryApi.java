package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import mvp.BaseModel2;
import net.HttpObservable;

import java.util.List;

/**
 * Returns the same bean list as OrgGroupOrBankApi, narrowed by a groupType string.
 */
public interface OrgGroupOrBankQueryApi extends BaseModel2 {
    HttpObservable<List<OrgGroupOrBankBean>> queryOrgGroupOrBankByType(String orgId, String groupType);
}
