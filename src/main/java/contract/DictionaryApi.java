/*
 * One model call with no arguments that emits DictionaryBean items through a Flowable.
 */
package contract;

import com.calreren.ztb.common.bean.DictionaryBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface DictionaryApi extends BaseModel2 {

    Flowable<DictionaryBean> getDictionaries();
}
