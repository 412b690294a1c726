package contract;

import base.BaseModel2;

/**
 * <p>
 * API：基础Model
 *
 * </p>
 */

public interface BasicApi extends BaseModel2 {

}
