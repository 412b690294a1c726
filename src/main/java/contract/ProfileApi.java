package contract;

import com.calreren.ztb.common.bean.CommonBean;

import base.BaseModel2;
import rx.HttpObservable;

public interface ProfileApi extends BaseModel2 {

    /**
     * Sends a new name together with its nameType.
     */
    HttpObservable<CommonBean> changeName(String name, String nameType);
}
