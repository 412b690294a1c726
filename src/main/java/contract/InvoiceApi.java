package contract;

import com.calreren.ztb.common.bean.InvoiceTitleListBean;
import com.calreren.ztb.common.http.response.ZTBHttpResult;

import java.util.List;

import base.BaseModel2;
import io.reactivex.rxjava3.core.Flowable;

/**
 * 发票抬头
 */

public interface InvoiceApi extends BaseModel2 {

    /**
     * 获取发票抬头列表
     */
    Flowable<List<InvoiceTitleListBean>> getInvoiceTitles(String head);

    /**
     * 获取默认发票抬头
     */
    Flowable<InvoiceTitleListBean> getDefaultInvoiceTitle();

    /**
     * 删除抬头
     */
    Flowable<ZTBHttpResult> deleteInvoiceTitle(String id);

    /**
     * 添加或编辑发票抬头
     */
    Flowable<ZTBHttpResult> addInvoiceTitle(String head, String type, String number, String address
            , String phone, String bank, String account, String email, String remark);
}
