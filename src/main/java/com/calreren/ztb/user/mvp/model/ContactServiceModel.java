/*
 * Declares nothing itself and relies on BaseModel under the GenericApi type.
 */
package com.calreren.ztb.user.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import contract.GenericApi;

public class ContactServiceModel extends BaseModel implements GenericApi {
}
