/*
 * Extends BaseModel without adding any fields, methods or network calls.
 */
package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class OrgAuthSuccessModel extends BaseModel {
}
