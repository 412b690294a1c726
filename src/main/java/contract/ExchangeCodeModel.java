/*
 * Looks up one ExchangeInfoBean by the entered code, emitted through a Flowable.
 */
package contract;

import base.BaseModel2;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 查询兑换码
 */
public interface ExchangeCodeModel extends BaseModel2 {

    Flowable<ExchangeInfoBean> getExchangeInfo(String exchangeCode);
}
