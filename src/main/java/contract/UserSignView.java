package contract;

import base.BaseView;

/**
 * 手写签名
 */
public interface UserSignView extends BaseView {

    void showSealMade();

    /**
     * No signature is in use: the drawn one goes up.
     */
    void submitSignature();
}
