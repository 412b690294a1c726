/*
 * Gives the list presenter a model: it adds nothing beyond what BaseModel provides.
 */
package com.calreren.ztb.miniprogram;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class MiniProgramListModel extends BaseModel implements MiniProgramListContract.Model {

    public MiniProgramListModel() {
    }

}
