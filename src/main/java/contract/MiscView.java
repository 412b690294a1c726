package contract;

import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.bean.SmsBean;

import base.BasePresenter2;

/**
 * Callbacks for an SMS code and a single dictionary entry.
 */
public interface MiscView extends BasePresenter2 {

    void showSmsCode(SmsBean smsBean);

    void showDictionary(DictionaryBean dictionaryBean);
}
