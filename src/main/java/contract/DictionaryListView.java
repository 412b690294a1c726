package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseView;

/**
 * View of the dictionary picker (DictionaryListPresenter).
 */
public interface DictionaryListView extends BaseView {

    /**
     * Receives the whole dictionary (the picker is not paged).
     */
    void showDictionaryList(List<DictionaryBean> list);
}
