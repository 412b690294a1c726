package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * 收货地址
 */

public interface AddressApi extends BaseModel2 {

    /**
     * Saves an address from its text, name and phone. Deletion goes by ID.
     */
    HttpObservable<ZTBHttpResult> saveAddress(String userAddress, String userName, String userPhone);

    HttpObservable<ZTBHttpResult> deleteAddress(String id);
}
