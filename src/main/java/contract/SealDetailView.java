/*
 * Receives the SealDetailBean that SealDetailModel2.getSealDetail emits.
 */
package contract;

import com.calreren.ztb.seal.bean.SealDetailBean;

import base.BaseView;

/**
 * 印章详情
 */
public interface SealDetailView extends BaseView {

    void showSealDetail(SealDetailBean sealDetailBean);
}
