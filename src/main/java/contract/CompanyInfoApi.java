/*
 * One model call that fetches company information for the given uniSoc code, emitting
 * ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 根据公司统一信用代码查询公司信息
 *
 */
public interface CompanyInfoApi extends BaseModel2 {

    Flowable<ZTBHttpResult> getCompanyInfo(String uniSoc);
}
