package contract;

import base.BaseModel2;

/**
 * <p>
 * 分享
 *
 * </p>
 */

public interface SharedApi extends BaseModel2 {

}
