/*
 * Receives one ExchangeInfoBean list, as ExchangeRecordModel.listRecords emits for each page.
 */
package contract;

import base.BaseView;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

import java.util.List;

/**
 * 兑换记录页
 */
public interface ExchangeRecordView extends BaseView {

    void onRecordsLoaded(List<ExchangeInfoBean> exchangeInfos);
}
