package contract;

import base.BaseModel2;

/**
 * 电子印章管理: the organisations come from the organisation service.
 */
public interface SealManageModel2 extends BaseModel2 {
}
