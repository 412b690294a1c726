/*
 * Model contract whose one call emits a CommonBean keyed by code, type and longPull strings.
 */
package app.contract;

import com.calreren.ztb.common.bean.CommonBean;
import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface CommonDataModel extends BaseModel2 {
    
    Flowable<CommonBean> getCommonData(String code, String type, String longPull);
    
}
