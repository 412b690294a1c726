/*
 * Drives sign-in and sign-out screens through AppDriver against a local Server, checking both what
 * the app shows and what it stores (session, refresh token) or what the server then answers. Every
 * test gets a fresh server with the captcha off and the stored protocol flag set, and tearDown
 * finishes every open activity before stopping the server. The private steps type a phone and
 * request a code, inject a WeChat answer, or move the captcha slider. holeOf finds the captcha's
 * hole from the pictures alone, and slide turns that fraction into seek bar progress.
 */
package com.calreren.ztb.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.UserInfo;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.user.mvp.view.activity.BindPhoneActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginActivity;
import com.calreren.ztb.user.mvp.view.activity.LoginVerifyActivity;
import com.calreren.ztb.user.mvp.view.activity.SettingActivity;
import com.calreren.ztb.user.mvp.view.widget.ZTBVerifyCodeDialog;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import usersession.UserSessionManager;
import utils.SpUtils;
import ztbserver.Server;

/**
 * Sign-in: SMS code (with the slider captcha), WeChat with phone binding, one-click, sign-out,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * The driver's log goes into a byte buffer that is never read.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Server server;

    @Before
    public void setUp() {
        server = Server.start(Server.DEFAULT_PORT);
        // Only the captcha test turns the captcha back on; everywhere else requesting a code sends
        // the SMS at once.
        server.setCaptchaEnabled(false);
        SpUtils.putBoolean(driver.app(), "sp_user_protocol", true);
    }

    @After
    public void tearDown() {
        // Finishes the top activity and settles 20 ms so the finish is processed before current()
        // is asked again; the loop ends once no activity is left.
        while (driver.current() != null) {
            driver.current().finish();
            driver.settle(20);
        }
        server.stop();
    }

    @Test
    public void smsSignInOfANewNumberGoesHomeAndTheNextStartToo() {
        driver.launch();
        assertEquals(LoginActivity.class, driver.current().getClass());
        requestCode("13900000001");
        assertEquals(LoginVerifyActivity.class, driver.current().getClass());
        // The code is whatever the server last sent to that number, so the test never needs to
        // know it in advance.
        driver.type("codeInputView", server.latestSmsCode("13900000001"));
        driver.settle(800);
        assertHome();
        assertSignedIn("13900000001");
        // A second start with the stored session must go home without any sign-in screen.
        driver.restart();
        assertHome();
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndSignsNobodyIn() {
        driver.launch();
        requestCode("13900000002");
        String right = server.latestSmsCode("13900000002");
        // Types whichever of 1111 and 2222 differs from the real code, so the entry is always
        // wrong: a real code of 1111 gets 2222, any other gets 1111.
        driver.type("codeInputView", right.equals("1111") ? "2222" : "1111");
        driver.settle(800);
        assertEquals(LoginVerifyActivity.class, driver.current().getClass());
        assertTrue(dialogText().contains("验证码错误"));
        assertFalse(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        // Closing the error dialog leaves the code screen, where the resend link shows a countdown
        // such as "59s..." and cannot be clicked yet.
        driver.click("确定");
        // the resend link waits for the countdown
        TextView resend = (TextView) driver.find("tvResend");
        assertFalse(resend.isClickable());
        assertTrue(resend.getText().toString().matches("\\d+s.*"));
    }

    @Test
    public void areaCodePickedFromTheListGoesWithTheSms() {
        driver.launch();
        driver.click("llAreaCode");
        driver.settle(800);
        driver.click("中国香港");
        driver.settle(300);
        // Picking 中国香港 in the list must set the shown area code before the number is typed.
        assertEquals("+852", ((TextView) driver.find("tvAreaCode")).getText().toString());
        requestCode("61234567");
        assertEquals(LoginVerifyActivity.class, driver.current().getClass());
        // The verify screen repeats the area code and the number together, showing that the picked
        // code went with the request.
        assertTrue(((TextView) driver.find("tvSendTip")).getText().toString().contains("+852 61234567"));
        assertNotNull(server.latestSmsCode("61234567"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captchaRefusesAWrongSlideAndSendsTheSmsOnceThePieceFits() {
        // With the captcha on, requestCode ends with the slider dialog showing instead of an SMS
        // sent.
        server.setCaptchaEnabled(true);
        driver.launch();
        requestCode("13900000003");
        ZTBVerifyCodeDialog captcha = (ZTBVerifyCodeDialog) driver.showingDialog();
        assertNotNull("captcha shown", captcha);
        // Fraction 0 leaves the piece at the picture's left edge, which the test expects to be
        // refused: tv_fail shows and no SMS exists.
        slide(captcha, 0f);
        assertEquals(View.VISIBLE, captcha.findViewById(com.calreren.ztb.user.R.id.tv_fail).getVisibility());
        assertNull("no SMS without the captcha", server.latestSmsCode("13900000003"));
        driver.settle(600);
        // The second try puts the piece's left edge at the hole found in the picture, after which
        // the SMS is sent and the code screen opens.
        slide(captcha, holeOf(captcha));
        driver.settle(1500);
        assertNotNull(server.latestSmsCode("13900000003"));
        assertEquals(LoginVerifyActivity.class, driver.current().getClass());
    }

    @Test
    public void weChatSignInOfANewUserBindsAPhoneThenSignsInDirectly() {
        driver.launch();
        // An unknown WeChat code lands on phone binding instead of home.
        weChatAnswers("wx-user-4");
        assertEquals(BindPhoneActivity.class, driver.current().getClass());
        driver.type("etPhone", "13900000004");
        driver.click("btn_next");
        driver.settle(800);
        assertEquals(LoginVerifyActivity.class, driver.current().getClass());
        driver.type("codeInputView", server.latestSmsCode("13900000004"));
        driver.click("btn_confirm");
        driver.settle(800);
        assertHome();
        assertSignedIn("13900000004");

        // With the session cleared, the restart shows sign-in; the same WeChat code then goes
        // straight home as the bound phone's account.
        UserSessionManager.getInstance().clearSession(driver.app());
        driver.restart();
        assertEquals(LoginActivity.class, driver.current().getClass());
        weChatAnswers("wx-user-4");
        assertHome();
        assertSignedIn("13900000004");
    }

    @Test
    public void oneClickSignInThroughTheCarrierPage() {
        driver.launch();
        assertEquals(View.VISIBLE, driver.find("ivSytaRex").getVisibility());
        driver.click("ivSytaRex");
        driver.settle(300);
        // The terms link on the carrier page is tapped before the sign-in button; no number is
        // typed, yet the session must hold 13800138000.
        driver.click("中国移动认证服务条款");
        driver.click("本机号码一键登录");
        driver.settle(800);
        assertHome();
        assertSignedIn("13800138000");
    }

    @Test
    public void signOutInSettingsRevokesTheTokenAndReturnsToSignIn() throws Exception {
        driver.launch();
        requestCode("13900000006");
        driver.type("codeInputView", server.latestSmsCode("13900000006"));
        driver.settle(800);
        String token = UserSessionManager.getInstance().getToken(driver.app());
        // The token is still valid here: the server answers 200.
        assertEquals(200, userInfoCode(token));

        // home, tab Me, settings
        for (int guide = 0; guide < 8 && driver.find("我知道了") != null; guide++) {
            driver.click("我知道了");
            driver.settle(200);
        }
        driver.click("我的");
        driver.settle(300);
        driver.click("ivSetting");
        driver.settle(300);
        assertEquals(SettingActivity.class, driver.current().getClass());
        driver.click("tvLogout");
        driver.settle(100);
        driver.click("确定");
        driver.settle(800);
        assertEquals(LoginActivity.class, driver.current().getClass());
        assertFalse(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        // Sign-out empties the stored refresh token.
        assertEquals("", SpUtils.getString(driver.app(), "sp_refresh_token"));
        // The same token that answered 200 before now gets 401, so sign-out revoked it on the
        // server and did not just forget it locally.
        assertEquals(401, userInfoCode(token));
    }

    // ---- steps ----

    private void requestCode(String phone) {
        // ivAgree ticks the agreement before tvVerifyCode is tapped; with the captcha off this
        // sends the SMS and opens the code screen, and with it on it only shows the slider dialog.
        driver.type("etPhone", phone);
        driver.click("ivAgree");
        driver.click("tvVerifyCode");
        driver.settle(800);
    }

    /** WeChat's answer to the sign-in request, sent the way WeChat sends it (its SDK's channel). */
    private void weChatAnswers(String code) {
        // The response is written into a Bundle and sent through the SDK's MMessageActV2 to the
        // app's own package, with the app's wx_app_id in the content URI. The app receives it as
        // it would a real WeChat answer, and a false from send fails the test.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "ztb_login_android";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = driver.app().getPackageName();
        args.content = "weixin://sendresp?appid=" + driver.app().getString(com.calreren.ztb.R.string.wx_app_id);
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(driver.app(), args));
        driver.settle(800);
    }

    /** Drags the slider so that the piece's left edge is at this fraction of the picture. */
    private void slide(ZTBVerifyCodeDialog captcha, float fraction) {
        // The piece can travel cover - block pixels over the bar's whole range, so putting its
        // left edge at fraction * cover pixels needs progress fraction * cover * max / (cover -
        // block). For example, cover 300, block 60, max 100 and fraction 0.5 give 150 * 100 / 240
        // = 62.5, rounded to 63.
        SeekBar bar = captcha.findViewById(com.calreren.ztb.user.R.id.drag_sb);
        int cover = captcha.findViewById(com.calreren.ztb.user.R.id.drag_iv_cover).getMeasuredWidth();
        int block = captcha.findViewById(com.calreren.ztb.user.R.id.drag_iv_block).getMeasuredWidth();
        // setProgress alone does not run the tracking callbacks, so the dialog's own start and
        // stop handlers are called around it to make it judge the slide.
        captcha.onStartTrackingTouch(bar);
        bar.setProgress(Math.round(fraction * cover * bar.getMax() / (cover - block)));
        captcha.onStopTrackingTouch(bar);
        driver.settle(300);
    }

    /** Where the hole is, as a person sees it: the darkest run of columns along the piece's rows. */
    private static float holeOf(ZTBVerifyCodeDialog captcha) {
        ImageView coverView = captcha.findViewById(com.calreren.ztb.user.R.id.drag_iv_cover);
        ImageView pieceView = captcha.findViewById(com.calreren.ztb.user.R.id.drag_iv_block);
        Bitmap cover = ((BitmapDrawable) coverView.getDrawable()).getBitmap();
        Bitmap piece = ((BitmapDrawable) pieceView.getDrawable()).getBitmap();
        // Converts the piece's top margin from view pixels to bitmap rows by the ratio of bitmap
        // to view height: a 40 px margin, a 200-row bitmap and a 100 px view give row 80.
        int top = ((ViewGroup.MarginLayoutParams) pieceView.getLayoutParams()).topMargin * cover.getHeight() / coverView.getHeight();
        // The window is as wide as the piece bitmap is tall.
        int width = piece.getHeight();
        float[] column = new float[cover.getWidth()];
        for (int x = 0; x < cover.getWidth(); x++) {
            // Sums the red, green and blue of each column over the piece's rows only, clipped at
            // the bitmap's bottom, so a darker column has a smaller sum.
            for (int y = top; y < Math.min(top + piece.getHeight(), cover.getHeight()); y++) {
                int c = cover.getPixel(x, y);
                column[x] += Color.red(c) + Color.green(c) + Color.blue(c);
            }
        }
        int best = 0;
        float darkest = Float.MAX_VALUE;
        // Slides the window across every start position that fits whole; the strict less-than
        // keeps the leftmost window on a tie.
        for (int x = 0; x + width <= cover.getWidth(); x++) {
            float sum = 0;
            for (int i = x; i < x + width; i++) {
                sum += column[i];
            }
            if (sum < darkest) {
                darkest = sum;
                best = x;
            }
        }
        // The window's start as a fraction of the bitmap width: 150 of 300 columns gives 0.5,
        // ready for slide.
        return (float) best / cover.getWidth();
    }

    // ---- checks ----

    private void assertHome() {
        // A null current activity means the app closed itself rather than going home.
        assertNotNull("the app has ended", driver.current());
        assertEquals(MainActivity.class, driver.current().getClass());
    }

    private void assertSignedIn(String phone) {
        assertTrue(UserSessionManager.getInstance().isLoggedIn(driver.app()));
        UserInfo saved = UserSessionManager.getInstance().getUserInfo(driver.app());
        assertEquals(phone, saved.getPhone());
        // A signed-in session must also have kept a non-empty refresh token.
        assertNotEquals("", SpUtils.getString(driver.app(), "sp_refresh_token"));
    }

    private String dialogText() {
        StringBuilder text = new StringBuilder();
        // Reads the showing dialog directly, so it fails unless a dialog is open.
        collect(driver.showingDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder into) {
        // Unlike the visible-only walk in SealTestBase, every TextView is taken, hidden or empty,
        // each followed by a '|'.
        if (view instanceof TextView) {
            into.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** The code the server answers a user-info request made with this token. */
    private int userInfoCode(String token) throws Exception {
        // The token goes into Blade-Auth exactly as stored, and the form body is empty.
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + "/ztb-appserver/appUser/getUserInfo")
                .header("Blade-Auth", token)
                .post(new FormBody.Builder().build())
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            // The whole body is replaced by the digits after the last "code": (the leading .* is
            // greedy, and (?s) lets it span line breaks): {"code":401,"msg":"..."} gives 401.
            return Integer.parseInt(body.replaceAll("(?s).*\"code\":(\\d+).*", "$1"));
        }
    }
}
