/*
 * Adds no members of its own and relies on BaseModel and SharedApi.
 */
package com.calreren.ztb.user.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import contract.SharedApi;

public class AuthMethodChooseModel extends BaseModel implements SharedApi {
}
