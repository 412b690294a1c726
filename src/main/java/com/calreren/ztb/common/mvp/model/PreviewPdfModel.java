/*
 * Empty model extending BaseModel, used as the model type of PreviewPdfPresenter.
 */
package com.calreren.ztb.common.mvp.model;

import com.calreren.ztb.common.base.mvp.model.BaseModel;

public class PreviewPdfModel extends BaseModel {

}
