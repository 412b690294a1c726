/*
 * Model calls for managing invoice titles: listing them by head, fetching the default one, and
 * updating or saving one from an InvoiceTitleListBean.
 */
package contract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.InvoiceTitleListBean;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票抬头
 */

public interface InvoiceManageApi extends BaseModel2 {

    Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String head);

    Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle();

    /**
     * Update takes the existing title's ID, while save takes a status instead.
     */
    Flowable<CommonBean> updateInvoiceTitle(String userClaimHeadId, String head , InvoiceTitleListBean bean);

    Flowable<CommonBean> saveInvoiceTitle(String head , String status, InvoiceTitleListBean bean);
}
