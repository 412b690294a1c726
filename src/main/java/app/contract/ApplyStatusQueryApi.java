package app.contract;

import com.calreren.ztb.common.contract.ApplyStatusBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 审核状态查询接口。
 */
public interface ApplyStatusQueryApi extends BaseModel2 {

    // 查询审核状态
    Flowable<ApplyStatusBean> queryApplyStatusByCode(String code);
}
