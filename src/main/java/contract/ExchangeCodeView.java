/*
 * Receives the ExchangeInfoBean that ExchangeCodeModel.getExchangeInfo emits.
 */
package contract;

import base.BaseView;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

/**
 * 输入兑换码页
 */
public interface ExchangeCodeView extends BaseView {

    void onExchangeSuccess(ExchangeInfoBean exchangeInfoBean);
}
