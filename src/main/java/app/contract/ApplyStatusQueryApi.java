package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import mvp.BaseModel2;
import net.HttpObservable;

/**
 * 审核状态查询接口。
 */
public interface ApplyStatusQueryApi extends BaseModel2 {

    // 查询审核状态
    HttpObservable<ApplyStatusBean> queryApplyStatusByCode(String code);
}
