/*
 * Declares no requests; it pairs BaseModel with the BasicApi contract and adds nothing.
 */
package com.calreren.ztb.user.mvp.model;

import contract.BasicApi;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class PersonInfoModel extends BaseModel implements BasicApi {

}
