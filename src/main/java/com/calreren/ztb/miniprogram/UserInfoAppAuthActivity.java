/*
 * Shows a consent sheet at the bottom of the screen that asks the user to let a mini program read
 * one kind of personal data. The grant type and app record arrive as intent extras, and the type
 * picks which section is shown and filled from the current user info. Confirming appends the app
 * id to that type's stored grant list, the same list MiniProgramUniBridge reads, and posts
 * "uni_auth_ok". Cancelling posts "uni_auth_cancel", and either button then finishes the activity.
 */
package com.calreren.ztb.miniprogram;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.calreren.ztb.common.bean.ApplicationCenterBean;
import com.calreren.ztb.common.service.ZTBServiceProvider;
import com.calreren.ztb.utils.PhoneMaskUtils;

import app.dialog.binding.UserInfoAuthBinding;
import app.util.ImageLoader;

import utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;

@Route(path = "/miniprogram/UserInfoAppAuthActivity")
public class UserInfoAppAuthActivity extends AppCompatActivity {
    private UserInfoAuthBinding binding;
    ApplicationCenterBean.Records appData;
    private int authType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = UserInfoAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Screen width, content height and bottom gravity place the window as a sheet along the
        // screen's bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        initView();
    }
    private void initView(){
        // A missing extra means type 1, the phone grant.
        authType = getIntent().getIntExtra("authType",1);
         // appData must be present; the name, icon and stored id all come from it.
         appData = (ApplicationCenterBean.Records)getIntent().getSerializableExtra("appData");
        binding.tvAppName.setText(appData.getServiceName());
        ImageLoader.getInstance().loadWithPlaceholder(this,appData.getOutServiceIcon().getFileUrl(),binding.ivIcon);
        // 1 shows the masked phone, 2 real name and ID number, 3 the invoice section, 4 the avatar
        // with a default image; any other type shows no section, yet confirming still stores the
        // grant.
        if (authType==1){
            binding.tvPhone.setText(PhoneMaskUtils.maskPhone(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getPhone()));
            binding.layoutPhone.setVisibility(View.VISIBLE);

        }else if (authType==2){
            binding.layoutRealName.setVisibility(View.VISIBLE);
            binding.tvRealName.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getRealName());
            binding.tvIdNumber.setText(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getIdNumber());
        }else if (authType==3){
            binding.layoutInvoice.setVisibility(View.VISIBLE);
        }else if (authType==4){
            ImageLoader.getInstance().loadImage(this, ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait(),binding.ivHeader,com.calreren.ztb.common.R.mipmap.icon_default_header);
            binding.layoutUserInfo.setVisibility(View.VISIBLE);
        }
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A stored "12" with id 34 becomes "12,34", and an empty value becomes "34".
                String authAppIds = SpUtils.getString(UserInfoAppAuthActivity.this,"sp_miniprogram_auth" + authType);
                if (!TextUtils.isEmpty(authAppIds)){
                    authAppIds = authAppIds + ",";
                }
                authAppIds = authAppIds + appData.getId();
                SpUtils.putString(UserInfoAppAuthActivity.this,"sp_miniprogram_auth" + authType,authAppIds);
                // The grant is written before the event is posted, so a listener that checks the
                // stored list already sees it.
                EventBus.getDefault().post(new EventMessage("uni_auth_ok",null));
                finish();
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling stores nothing.
                EventBus.getDefault().post(new EventMessage("uni_auth_cancel",null));
                finish();
            }
        });
    }
}
