/*
 * One model call that changes a name of the given nameType, emitting CommonBean.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

public interface ProfileApi extends BaseModel2 {

    Flowable<CommonBean> changeName(String name, String nameType);
}
