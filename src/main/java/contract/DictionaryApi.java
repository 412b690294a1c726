package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import base.BaseModel2;
import rx.HttpObservable;

public interface DictionaryApi extends BaseModel2 {

    /**
     * Returns a single DictionaryBean, whereas the views receive lists.
     */
    HttpObservable<DictionaryBean> getDictionaries();
}
