package com.calreren.ztb.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import utils.SpUtils;
import ztbserver.Server;

/**
 * For the public screens' tests: starts what the app started (a screen opened by route), lets the
 * main looper and the network run, and signs in through the server's own endpoints.
 */
final class Screens {

    /** The screens startNext opened in this test. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /**
     * Unregisters from the event bus the screens that earlier test classes left open (the bus
     * outlives each test's app): some reload from the server on any event, and a stale session
     * then sends the app to sign-in.
     */
    static void forgetEarlierScreens() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            if (subscriber instanceof Activity || subscriber instanceof androidx.fragment.app.Fragment) {
                EventBus.getDefault().unregister(subscriber);
            }
        }
    }

    /** Ends the screens startNext opened, so that none of them hears a later test's events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPENED.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String baseUrl() {
        return app().getString(app().getResources().getIdentifier("base_url", "string", app().getPackageName()));
    }

    /** Runs the main looper for ms of real time, so network answers arrive. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * The next activity the app started, waiting up to a second: a route's interceptors run on a
     * thread of their own before the start is posted back to the main thread.
     */
    static Intent awaitStarted() {
        long end = System.currentTimeMillis() + 1000;
        Intent intent;
        while ((intent = nextStarted()) == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        return intent;
    }

    /** Creates and shows the activity the app just started (by route) and lets it load. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext(long settleMs) throws ClassNotFoundException {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("the app started no activity");
        }
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        settle(settleMs);
        return controller.get();
    }

    /**
     * Signs in a new account by SMS code through the server (the captcha turned off) and keeps
     * the session the way the app does. Returns the user's id.
     */
    static String signIn(Server server, String phone) throws Exception {
        server.setCaptchaEnabled(false);
        OkHttpClient client = new OkHttpClient();
        JSONObject sms = post(client, "blade-resource/sms/endpoint/ztb-send-message", null,
                new FormBody.Builder().add("areaCode", "86").add("phone", phone).add("captchaSuccessId", "").build());
        JSONObject token = post(client, "blade-auth/oauth/token", null, new FormBody.Builder()
                .add("grant_type", "sms").add("areaCode", "86").add("phone", phone)
                .add("smsId", sms.getJSONObject("data").getString("smsId"))
                .add("smsCode", server.latestSmsCode(phone)).build());
        String access = token.getJSONObject("data").getString("access_token");
        JSONObject user = post(client, "ztb-appserver/appUser/getUserInfo", access, new FormBody.Builder().build());
        SpUtils.putBoolean(app(), "sp_user_protocol", true);
        SpUtils.putString(app(), "sp_user_token", access);
        SpUtils.putString(app(), "sp_user_info", user.getJSONObject("data").toString());
        return user.getJSONObject("data").getString("userId");
    }

    private static JSONObject post(OkHttpClient client, String path, String token, FormBody body) throws Exception {
        Request.Builder request = new Request.Builder().url(baseUrl() + path).post(body);
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (json.getInt("code") != 200) {
                throw new AssertionError(path + ": " + json);
            }
            return json;
        }
    }

    /** The body the server answers a GET with. */
    static byte[] get(String url, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (token != null) {
            request.header("Blade-Auth", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().bytes();
        }
    }
}
