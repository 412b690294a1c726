package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Model of the dictionary picker: the regions with their identity documents.
 */
public interface DictionaryListModelContract extends BaseModel2 {

    Flowable<List<DictionaryBean>> loadDictionaries();
}
