package contract;

import com.calreren.ztb.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseView;

/**
 * The screen that picks the new main manager.
 */
public interface OrgTransferManagerView extends BaseView {

    void onListLoaded(List<OrgGroupListBean> list);
}
