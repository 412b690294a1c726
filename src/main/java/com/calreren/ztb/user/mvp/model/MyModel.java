/*
 * Holds no requests of its own; it only joins BaseModel with the SimpleApi contract.
 */
package com.calreren.ztb.user.mvp.model;

import contract.SimpleApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class MyModel extends BaseModel implements SimpleApi {


}
