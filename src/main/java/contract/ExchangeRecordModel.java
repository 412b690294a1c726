/*
 * Pages through exchange records by page number and size, emitting one ExchangeInfoBean list per
 * request.
 */
package contract;

import base.BaseModel2;

import com.calreren.ztb.cdkey.bean.ExchangeInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 兑换记录
 */
public interface ExchangeRecordModel extends BaseModel2 {

    Flowable<List<ExchangeInfoBean>> listRecords(int page, int size);
}
