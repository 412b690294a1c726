/*
 * Empty model that fulfils CommonModelContract through what it inherits from BaseModel.
 */
package com.calreren.ztb.common.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import contract.CommonModelContract;

public class CommonModel extends BaseModel implements CommonModelContract {

}
