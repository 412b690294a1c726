/*
 * Shows a bottom sheet asking whether a mini program may read one kind of the user's data (phone,
 * real name, invoice or profile) and remembers each approval through SpUtils. Callers fill a
 * Builder with the app record, an AuthType value and a listener, then call show. That call checks
 * the stored comma-separated list of app ids for that type; a listed id gets true at once with no
 * dialog. Otherwise create builds the dialog and setUp fills the section for the type. Confirm
 * appends the id to the list and reports true, cancel reports false, and both dismiss.
 */
package com.calreren.ztb.miniprogram;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.ImageLoader;

import com.calreren.ztb.common.R;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.utils.PhoneMaskUtils;
import com.calreren.ztb.widget.dialog.BaseBottomDialog;

import java.util.Arrays;

import utils.SpUtils;

import app.dialog.binding.UserInfoAuthBinding;

/**
 * 小程序获取用户信息弹窗
 */
public class UserInfoAppAuthDialog extends BaseBottomDialog {
    /**
     * The Builder's own params object, not a copy; setUp stores it and both button listeners read
     * it at click time.
     */
    DialogParams params;
    UserInfoAuthBinding binding;

    private UserInfoAppAuthDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View getDialogView() {
        // setUp dereferences binding, and only this method assigns it, so it must have run before
        // create calls setUp.
        binding = UserInfoAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getDialogRatio() {
        return 100;
    }

    /**
     * Only the section matching mAuthType is made visible; an unknown type leaves just the app
     * name and icon filled in. mAppInfo and its icon must be non-null here.
     */
    private void setUp(DialogParams params) {
        this.params = params;
        binding.tvAppName.setText(params.mAppInfo.getServiceName());
        ImageLoader.getInstance().loadWithPlaceholder(params.mContext, this.params.mAppInfo.getOutServiceIcon().getFileUrl(), binding.ivIcon);
        if (params.mAuthType == AuthType.AUTH_TYPE_USER_PHONE) {
            //用户手机号
            binding.tvPhone.setText(PhoneMaskUtils.maskPhone(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getPhone()));
            binding.layoutPhone.setVisibility(View.VISIBLE);
        } else if (params.mAuthType == AuthType.AUTH_TYPE_CERT) {
            //实名信息
            binding.layoutRealName.setVisibility(View.VISIBLE);
            binding.tvRealName.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
            binding.tvIdNumber.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdNumber());
        } else if (params.mAuthType == AuthType.AUTH_TYPE_INVOICE) {
            //电子发票信息
            binding.layoutInvoice.setVisibility(View.VISIBLE);
        } else if (params.mAuthType == AuthType.AUTH_TYPE_USER_INFO) {
            // 用户信息
            ImageLoader.getInstance().loadImage(params.mContext, ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait(), binding.ivHeader, R.mipmap.icon_default_header);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initDialog() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //小程序_授权信息
                String authInfos = SpUtils.getString(params.mContext, "sp_miniprogram_auth" + params.mAuthType);
                if (!TextUtils.isEmpty(authInfos)) {
                    // A comma is added only when something is already stored: "" with id a1
                    // becomes "a1", then "a1" with b7 becomes "a1,b7".
                    authInfos += ",";
                }
                // No duplicate check is made; a repeated id still matches in isMiniProgramGrant,
                // since that splits and tests membership.
                authInfos += params.mAppInfo.getId();
                SpUtils.putString(params.mContext, "sp_miniprogram_auth" + params.mAuthType, authInfos);

                // The listener runs before dismiss and must have been set; the cancel button below
                // has the same requirement.
                params.mListener.onResult(true);
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.mListener.onResult(false);
                dismiss();
            }
        });
    }

    private static class DialogParams {
        Context mContext;
        public ApplicationCenterBean.Records mAppInfo;
        /**
         * Used when setAuthType is never called, so the dialog then asks for real-name data.
         */
        public int mAuthType = AuthType.AUTH_TYPE_CERT;
        public OnAuthResultListener mListener;

        public DialogParams(Context context) {
            this.mContext = context;
        }
    }

    public interface OnAuthResultListener {
        void onResult(boolean authorize);
    }

    /**
     * Each value both picks the layout section in setUp and forms the suffix of the storage key.
     */
    public interface AuthType {
        /**
         * 获取用户手机号
         */
        int AUTH_TYPE_USER_PHONE = 1;
        /**
         * 获取用真实姓名信息
         */
        int AUTH_TYPE_CERT = 2;

        /**
         * 获取电子发票
         */
        int AUTH_TYPE_INVOICE = 3;

        /**
         * 获取用户信息
         */
        int AUTH_TYPE_USER_INFO = 4;
    }

    public static class Builder {
        private final DialogParams alertParams;

        public Builder(Context context) {
            alertParams = new DialogParams(context);
        }

        public Context getContext() {
            return alertParams.mContext;
        }

        public Builder setAppInfo(ApplicationCenterBean.Records value) {
            alertParams.mAppInfo = value;
            return this;
        }

        public Builder setAuthType(int value) {
            alertParams.mAuthType = value;
            return this;
        }

        public Builder setListener(OnAuthResultListener value) {
            alertParams.mListener = value;
            return this;
        }

        /**
         * With "a12,b7" stored, id "a1" is not granted because the split entries are "a12" and
         * "b7".
         */
        private boolean isMiniProgramGrant(String miniProgramId, int userInfo) {
            //当前小程序是否已经授权读取
            String miniProgramGrantArr = SpUtils.getString(alertParams.mContext, "sp_miniprogram_auth" + userInfo);
            // 按逗号拆分后逐项比较，避免部分匹配
            return !TextUtils.isEmpty(miniProgramGrantArr) && Arrays.asList(miniProgramGrantArr.split(",")).contains(miniProgramId);
        }

        //根据 Builder 构建属性创建弹窗
        public UserInfoAppAuthDialog create() {
            // create never consults the stored grants; only show skips the dialog for an approved
            // app.
            UserInfoAppAuthDialog dialog = new UserInfoAppAuthDialog(alertParams.mContext);
            dialog.setUp(alertParams);
            return dialog;
        }

        public void show() {

            // show needs mAppInfo and mListener set, since it reads the id and may call the
            // listener directly.
            if (isMiniProgramGrant(alertParams.mAppInfo.getId(), alertParams.mAuthType)) {
                alertParams.mListener.onResult(true);
            } else {
                create().show();
            }
        }
    }
}
