/*
 * Adds no requests; it only pairs BaseModel with the OrgBaseApi contract.
 */
package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import app.contract.OrgBaseApi;

public class OrgOperationRecordModel extends BaseModel implements OrgBaseApi {

}
