/*
 * Marker contract extending BaseModel2 and declaring no methods of its own.
 */
package app.contract;

import base.BaseModel2;

public interface OrgBaseApi extends BaseModel2 {
}
