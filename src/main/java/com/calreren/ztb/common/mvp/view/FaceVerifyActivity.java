/*
 * Runs a ZIM face-verification flow for one of two purposes, picked by fromType. A value of 2 is
 * the phone-change identity check, and any other value is real-name certification. A debounced tap
 * on tvNext requests the camera permission. Once it is granted, submitFaceInfo shows loading and
 * sends the ZIM meta info, name and id number to the presenter. startZimVerify runs the SDK with a
 * certify id and, on success, submits that id to the server. onModifyPhoneResult and
 * onCertifyCommitResult then either continue, hand off to a manual-service screen, or show the
 * server message.
 */
package com.calreren.ztb.common.mvp.view;

import android.Manifest;
import android.view.View;

import app.dialog.binding.CommonActivityFaceVerifyBinding;
import app.util.AppUtils;
import app.util.PermissionRequester;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.blankj.utilcode.util.ClickUtils;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.CommonBean;
import com.calreren.ztb.common.bean.FaceVerifyBean;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.common.mvp.model.FaceVerifyModel;
import com.calreren.ztb.common.mvp.presenter.FaceVerifyPresenter;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import contract.FaceVerifyView;

@Route(path = "/public/FaceVerifyActivity")
public class FaceVerifyActivity extends ZTBBaseActivity<FaceVerifyPresenter> implements FaceVerifyView {

    CommonActivityFaceVerifyBinding binding;

    /**
     * Holds the name and id number used when fromType isn't 2, and is also sent with the real-name
     * submit.
     */
    @Autowired
    UserInfo userInfo;

    /**
     * A value of 2 selects the phone-change path, which uses realName, idNumber and modifyId;
     * other values use userInfo.
     */
    @Autowired
    int fromType;

    /**
     * Passed unchanged to each face and submit call on both paths.
     */
    @Autowired
    String faceType;

    @Autowired
    String realName;

    @Autowired
    String idNumber;

    @Autowired
    String modifyId;

    @Override
    public void initContract() {
        mPresenter = new FaceVerifyPresenter(new FaceVerifyModel(), this);
    }

    @Override
    protected View getContentView() {
        binding = CommonActivityFaceVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        binding.titleBar.applyDefaultStyle();
        // The phone-change path keeps the title bar's default text, while other paths set the
        // real-name title.
        if (fromType != 2) {
            binding.titleBar.setTitleText("支付宝实名认证");
        }
    }

    @Override
    public void initListener() {
        // Debouncing stops rapid repeat taps from starting several permission requests and
        // submits.
        ClickUtils.applySingleDebouncing(binding.tvNext, view -> onVerifyClick(view));
    }

    private void onVerifyClick(View view) {
        checkCameraPermission();
    }

    @Override
    public void startZimVerify(FaceVerifyBean faceVerifyBean) {
        ZIMFacade zimFacade = ZIMFacadeBuilder.create(mContext);
        zimFacade.verify(faceVerifyBean.getCertifyId(), true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Only code 1000 goes on to a server call. Every other code hides the loading
                // started in submitFaceInfo and reports the error.
                if (zimResponse.code == 1000) {
                    if (fromType == 2) {
                        // On the phone-change path the certify id is verified with "02" against
                        // the modifyId of the change request.
                        mPresenter.verifyFaceImage(faceVerifyBean.getCertifyId(), "02", modifyId, faceType);
                    } else {
                        mPresenter.submitRealNameVerify(userInfo, faceType, faceVerifyBean.getCertifyId(), "01");
                    }
                } else {
                    hideLoading();
                    showResponseError(zimResponse);
                }
                return true;
            }
        });
    }

    private void showResponseError(ZIMResponse zimResponse) {
        // This default message covers any code not listed below; for example, code 2001 falls
        // through to it.
        String msg = "初始化失败，请重试";
        switch (zimResponse.code) {
            case 1003:
                msg = "取消认证";
                break;
            case 2006:
                msg = "姓名和身份证不一致，请确认后重新操作";
                break;
            case 2002:
                msg = "网络错误，请重试";
                break;
            case 2003:
                msg = "设备时间设置不对";
                break;
            default:
                break;
        }
        showMessage(msg);
    }

    @Override
    public void onAuthSuccess(UserInfo userInfo) {
        // Stores the refreshed user info, opens the success screen and posts a "finish" event
        // before closing this screen.
        ZTBServiceProvider.getInstance().getUserService().updateUserInfo(userInfo);
        ARouter.getInstance().build("/user/AuthSuccessActivity").navigation();
        EventBus.getDefault().post(new EventMessage("finish", null));
        finish();
    }

    @Override
    public void onModifyPhoneResult(CommonBean commonBean) {
        // Each path has three outcomes: success, a manual-service status of "01", or a plain error
        // message.
        if (fromType == 2) {
            if (commonBean.isSuccess()) {
                // Success moves on to ModifyPhoneActivity with fromType 3 for the same modifyId.
                ARouter.getInstance().build("/user/ModifyPhoneActivity").withString("modifyId", modifyId).withInt("fromType", 3).navigation();
                EventBus.getDefault().post(new EventMessage("finish", null));
                finish();
            } else if ("01".equals(commonBean.getManualServiceStatus())) {
                // As a manual-service fallback, the user uploads documents instead, with the
                // id-card identity type and realName filled in.
                ARouter.getInstance().build("/user/UploadRetrieveFileActivity").withString("modifyId", modifyId).withString("identityType", "00").withString("identityTypeValue", "身份证").withString("realName", realName).navigation();
                finish();
            } else {
                showMessage(commonBean.getMessage());
            }
        } else {
            if (commonBean.isSuccess()) {
                // Outside fromType 2, success reloads the user info instead of finishing here.
                mPresenter.loadUserInfo();
            } else {
                if ("01".equals(commonBean.getManualServiceStatus())) {
                    ARouter.getInstance().build("/user/CertificationCommitActivity").navigation();
                    finish();
                } else {
                    showMessage(commonBean.getMessage());
                }
            }
        }
    }

    @Override
    public void onCertifyCommitResult(CommonBean commonBean) {
        if (commonBean.isSuccess()) {
            mPresenter.loadUserInfo();
        } else {
            if ("01".equals(commonBean.getManualServiceStatus())) {
                // Unlike the matching branch in onModifyPhoneResult, this hand-off passes userInfo
                // on to CertificationCommitActivity.
                ARouter.getInstance().build("/user/CertificationCommitActivity").withSerializable("userInfo", userInfo).navigation();
                finish();
            } else {
                showMessage(commonBean.getMessage());
            }
        }
    }

    private void submitFaceInfo() {
        // In this file hideLoading is called only for a failed ZIM result.
        showLoading();
        String metaInfo = ZIMFacade.getMetaInfos(mContext);
        if (fromType == 2) {
            // The phone-change path uses the launch strings with "02", and other paths use
            // userInfo with "01".
            mPresenter.submitFaceVerify(realName, idNumber, metaInfo, "02", faceType);
        } else {
            mPresenter.submitFaceVerify(userInfo.getRealName(), userInfo.getIdNumber(), metaInfo, "01", faceType);
        }
    }

    private void checkCameraPermission() {
        // If the permission is denied, the code only shows a tip and submits nothing.
        PermissionRequester.request(Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                submitFaceInfo();
            }

            @Override
            public void onDenied() {
                AppUtils.showPermissionTip(mContext, Manifest.permission.CAMERA);
            }
        });
    }
}
