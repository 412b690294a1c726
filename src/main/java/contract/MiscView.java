/*
 * Callbacks for an SMS code result and a single DictionaryBean.
 */
package contract;

import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;

import base.BaseView;

public interface MiscView extends BaseView {

    void showSmsCode(SmsBean smsBean);

    void showDictionary(DictionaryBean dictionaryBean);
}
