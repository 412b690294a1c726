/*
 * Model contract with one Flowable query returning the OrgGroupOrBankBean list for a single
 * organId.
 */
package app.contract;

import com.calreren.ztb.org.bean.OrgGroupOrBankBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

public interface OrgGroupOrBankApi extends BaseModel2 {

    // 查询机构组/机构银行列表
    Flowable<List<OrgGroupOrBankBean>> queryOrgGroupOrBank(String organId);
}
