/*
 * Two callbacks: a SealInfoBean list to show, and a refresh that takes no argument.
 */
package contract;

import com.calreren.ztb.common.contract.SealInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 个人印章
 */
public interface SealListView extends BaseView {

    void showSealList(List<SealInfoBean> list);

    void refreshList();
}
