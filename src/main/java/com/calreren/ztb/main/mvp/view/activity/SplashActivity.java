/*
 * Decides the first screen on each launch. initData reads the stored consent flag. If it is set,
 * the activity routes straight on. If not, it shows two non-cancelable dialogs that hand the user
 * back and forth until they agree or quit. Agreeing stores the flag, starts the privacy SDKs
 * through the application and routes to the guide; later launches choose home or sign-in from the
 * session. openNext is the only exit, and it finishes this activity every time, so Back never
 * returns here.
 */
package com.calreren.ztb.main.mvp.view.activity;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calreren.ztb.common.R;
import com.calreren.ztb.common.base.BaseApplication;
import com.calreren.ztb.common.base.mvp.view.activity.ZTBBaseActivity;
import com.calreren.ztb.common.bean.PushBean;
import com.calreren.ztb.common.mvp.model.CommonModel;
import com.calreren.ztb.common.mvp.presenter.CommonPresenter;
import com.calreren.ztb.common.service.ZTBServiceProvider;

import commonview.AboutUsView;

import router.RouteNavigator;

import usersession.UserSessionManager;

import utils.SpUtils;

/**
 * 启动页: asks once for consent to the user agreement and privacy policy (the privacy SDKs start
 * only then), shows the guide on that first run, then opens home when signed in, else sign-in. A
 * push opened while the app was not running arrives here as "pushExtras" and is handed on once
 * home is open.
 */
@Route(path = "/app/SplashActivity")
public class SplashActivity extends ZTBBaseActivity<CommonPresenter> implements AboutUsView {

    /**
     * Both pages open in the in-app web view through LinkSpan, with the matching string resource
     * as the page title.
     */
    private static final String USER_AGREEMENT_URL = "https://resource.example/ztb/static/announcement/user-agreement.html";
    private static final String PRIVACY_POLICY_URL = "https://resource.example/ztb/static/announcement/privacy-policy.html";

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    protected View getContentView() {
        // Builds the logo view in code instead of from a layout; CENTER draws the image at its own
        // size in the middle, without scaling.
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.mipmap.logo);
        logo.setScaleType(ImageView.ScaleType.CENTER);
        return logo;
    }

    @Override
    public void initContract() {
        // The presenter receives this activity as its view, which answers to it through
        // AboutUsView.
        mPresenter = new CommonPresenter(new CommonModel(), this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // In this class only the agree button writes this flag, and only as true, so declining or
        // quitting brings the dialog back on the next launch.
        if (SpUtils.getBoolean(this, "sp_user_protocol")) {
            openNext(false);
        } else {
            showAgreementDialog();
        }
    }

    private void showAgreementDialog() {
        // createDialog makes the dialog non-cancelable, so Back or a tap outside cannot close it
        // without a choice.
        Dialog dialog = createDialog(R.layout.common_dialog_agreement);
        TextView content = dialog.findViewById(R.id.tv_content);
        // The book-title brackets are part of each string, so each link span covers the brackets
        // as well as the title.
        String agreement = "《" + getString(R.string.user_agreement) + "》";
        String policy = "《" + getString(R.string.privacy_policy) + "》";
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您仔细阅读")
                .append(agreement).append("和").append(policy)
                .append("，了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述条款。");
        // The lead text is 11 characters long, so the agreement span starts at index 11 and ends
        // at 11 plus the bracketed title's length; indexOf takes the first match.
        int start = text.toString().indexOf(agreement);
        text.setSpan(new LinkSpan(USER_AGREEMENT_URL, getString(R.string.user_agreement)), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The policy comes after the agreement and the one-character 和, so it starts at 11 +
        // agreement.length() + 1.
        start = text.toString().indexOf(policy);
        text.setSpan(new LinkSpan(PRIVACY_POLICY_URL, getString(R.string.privacy_policy)), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(text);
        // Without LinkMovementMethod the TextView ignores taps on a ClickableSpan, and neither
        // link would open.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // The order matters: the flag is saved and the SDKs are started before routing, because
        // openNext finishes this activity. The cast requires the application to be a
        // BaseApplication.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            SpUtils.putBoolean(this, "sp_user_protocol", true);
            ((BaseApplication) getApplication()).initPrivacySDK();
            openNext(true);
        });
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            showDeclineDialog();
        });
        dialog.show();
    }

    /**
     * Declining once asks again; declining a second time leaves the app.
     */
    private void showDeclineDialog() {
        Dialog dialog = createDialog(R.layout.common_dialog_agreement_confirm);
        // Each pass builds a new agreement dialog and stores nothing, so the user can go back and
        // forth any number of times.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismiss();
            showAgreementDialog();
        });
        // Finishing here saves no flag, so the next launch starts the consent dialogs again.
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Shared setup for both consent dialogs: non-cancelable and centred. Each call returns a new
     * Dialog that is not yet shown.
     */
    private Dialog createDialog(int layout) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    private void openNext(boolean firstRun) {
        // firstRun is true only right after consent, and it goes to the guide without checking the
        // session; otherwise the session chooses home or sign-in.
        if (firstRun) {
            RouteNavigator.getInstance().build("/user/GuideActivity").navigation(this);
        } else if (UserSessionManager.getInstance().isLoggedIn(this)) {
            RouteNavigator.getInstance().build("/main/MainActivity").navigation(this);
            // The extra is read only on this branch, after home has been requested; null means the
            // launch carried no push.
            PushBean push = (PushBean) getIntent().getSerializableExtra("pushExtras");
            if (push != null) {
                ZTBServiceProvider.getInstance().getPublicService().navigateTo(this, push.getPushType(), push.getOrgId(), push.getPushLink(), push.getServiceInfo());
            }
        } else {
            RouteNavigator.getInstance().build("/user/LoginActivity").navigation(this);
        }
        finish();
    }

    /**
     * Not static, so it can use SplashActivity.this as the navigation context. url and title are
     * passed to the web view route as extras of those names.
     */
    private class LinkSpan extends ClickableSpan {
        private final String url;
        private final String title;

        LinkSpan(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public void onClick(@NonNull View widget) {
            RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                    .withString("url", url)
                    .withString("title", title)
                    .navigation(SplashActivity.this);
        }
    }
}
