/*
 * Callbacks for account retrieval: an AccountRetrieveBean and a dictionary list.
 */
package contract;

import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.user.bean.AccountRetrieveBean;

import java.util.List;

import base.BaseView;

public interface RetrieveAccountView extends BaseView {

    void showAccount(AccountRetrieveBean accountRetrieveBean);

    void showDictionaries(List<DictionaryBean> dictionaryBeans);
}
