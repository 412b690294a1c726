/*
 * Model contract with one Flowable query returning OrgGroupOrBankBean items for an orgId and a
 * groupType string.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgGroupOrBankQueryApi extends BaseModel2 {
    Flowable<List<OrgGroupOrBankBean>> queryOrgGroupOrBankByType(String orgId, String groupType);
}
