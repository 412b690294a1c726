package contract;

import base.BaseModel2;

/**
 * Model of the screens that load nothing of their own (CommonPresenter).
 */
public interface CommonModelContract extends BaseModel2 {
}
