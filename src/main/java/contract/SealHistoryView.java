/*
 * Receives a SealInfoBean list of the history entries to show.
 */
package contract;

import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 个人印章制作记录
 */
public interface SealHistoryView extends BaseView {

    void showHistoryList(List<SealInfoBean> list);
}
