package contract;

import base.BaseView;

/**
 * 设置证件有效期
 */
public interface EditValidityView extends BaseView {

    /**
     * The expiry date was saved; msg is the server's message.
     */
    void onValidityUpdated(String msg);
}
