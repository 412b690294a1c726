/*
 * Receives one SealInfoBean list, the type SealRecordModel.getSealRecords emits for each page.
 */
package contract;

import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 企业印章制作记录
 */
public interface SealRecordView extends BaseView {

    void showSealList(List<SealInfoBean> list);
}
