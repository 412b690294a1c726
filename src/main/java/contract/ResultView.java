/*
 * Callbacks for a raw ZTBHttpResult or an error message.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseView;

public interface ResultView extends BaseView {

    void showResult(ZTBHttpResult result);

    void showError(String msg);
}
