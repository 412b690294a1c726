package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseModel2;
import rx.HttpObservable;

/**
 * 发票抬头
 */

public interface InvoiceManageApi extends BaseModel2 {

    HttpObservable<List<InvoiceTitleListBean>> getInvoiceTitles(String head);

    HttpObservable<InvoiceTitleListBean> getDefaultInvoiceTitle();

    /**
     * Update identifies the title by userClaimHeadId, and save passes a status. Both send the full
     * bean.
     */
    HttpObservable<CommonBean> updateInvoiceTitle(String userClaimHeadId, String head , InvoiceTitleListBean bean);

    HttpObservable<CommonBean> saveInvoiceTitle(String head , String status, InvoiceTitleListBean bean);
}
