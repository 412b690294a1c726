/*
 * Application page view: reports file uploads as a result list, the submitted application as a
 * CommonBean, and titled tips.
 */
package sealcontract;

import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.UploadFileResultBean;

import java.util.List;

import base.BaseView;

/**
 * 申请法定代表人电子签章授权
 */
public interface ApplyLegalSealView extends BaseView {

    void onSubmitSuccess(CommonBean commonBean);

    void onUploadSuccess(List<UploadFileResultBean> list);

    void showTips(String title, String message);
}
