/*
 * Model calls to save an address with a contact name and phone, and to delete one by ID; both emit
 * ZTBHttpResult.
 */
package contract;

import com.calreren.ztb.common.http.response.ZTBHttpResult;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 收货地址
 */

public interface AddressApi extends BaseModel2 {

    Flowable<ZTBHttpResult> saveAddress(String userAddress, String userName, String userPhone);

    Flowable<ZTBHttpResult> deleteAddress(String id);
}
