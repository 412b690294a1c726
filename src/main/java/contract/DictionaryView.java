/*
 * A single callback that receives a list of DictionaryBean entries.
 */
package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

public interface DictionaryView extends BaseView {

    void showDictionaries(List<DictionaryBean> businessLicenseBeanList);
}
