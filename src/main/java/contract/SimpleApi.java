package contract;

import base.BaseModel2;

/**
 * <p>
 * 简单往返
 *
 * </p>
 */

public interface SimpleApi extends BaseModel2 {

}
