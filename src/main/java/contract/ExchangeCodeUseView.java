/*
 * Has one no-argument callback, which shows the success dialog after redeeming.
 */
package contract;

import base.BaseView;

/**
 * 使用兑换码页
 */
public interface ExchangeCodeUseView extends BaseView {

    void showExchangeSuccessDialog();
}
