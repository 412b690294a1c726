/*
 * Receives the organisations as an OrgInfoBean list; SealManageModel2 declares no call.
 */
package contract;

import com.calreren.ztb.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseView;

/**
 * 电子印章管理
 */
public interface SealManageView extends BaseView {

    void showOrgList(List<OrgInfoBean> orgInfoBeans);
}
