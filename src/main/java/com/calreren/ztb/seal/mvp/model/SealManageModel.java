/*
 * Adds no members to BaseModel; it only fulfils the SealManageModel2 contract.
 */
package com.calreren.ztb.seal.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import contract.SealManageModel2;

public class SealManageModel extends BaseModel implements SealManageModel2 {
}
