package contract;

import base.BaseModel2;

/**
 *
 * 泛型
 *
 */

public interface GenericApi extends BaseModel2 {

}
