/*
 * Has no members of its own and relies on BaseModel under the HotProblemModel2 type.
 */
package com.calreren.ztb.user.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

import contract.HotProblemModel2;

public class HotProblemModel extends BaseModel implements HotProblemModel2 {
}
