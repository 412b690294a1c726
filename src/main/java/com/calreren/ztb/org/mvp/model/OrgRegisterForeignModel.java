/*
 * Carries only BaseModel behaviour; no contract or request is defined here.
 */
package com.calreren.ztb.org.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class OrgRegisterForeignModel extends BaseModel {
}
