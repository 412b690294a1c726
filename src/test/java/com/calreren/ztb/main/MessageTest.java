/*
 * Exercises the message tab and push handling against a local Server. List tests read the badge
 * and the list in the app, then check the server's own state through Session.call on listMessage,
 * where these tests expect readType "00" for an unopened message and "01" for a read one. Push
 * tests build the notification-opened intent and hand it straight to ZTBJPushMessageService. Some
 * do this with MainActivity already launched; one does it with no activity and records each
 * activity created, to follow the start-up path. The Server is started once per class, and each
 * test signs in in @Before.
 */
package com.calreren.ztb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.main.bean.MessageListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.common.push.ZTBJPushMessageService;
import com.calreren.ztb.common.widget.ZTBLoadingRecyclerView;
import com.calreren.ztb.main.mvp.view.activity.MainActivity;
import com.calreren.ztb.main.mvp.view.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import callback.SimpleActivityLifecycleCallbacks;
import cn.jpush.android.api.JPushInterface;
import ztbserver.Server;

/**
 * The message centre lists the user's messages from the server; opening one marks it read
 * there and opens its page; "全部已读" marks all; the badge follows. A tapped push opens its page,
 * through the splash when the app is not running.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static Server server;
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    private Session session;

    @BeforeClass
    public static void startServer() {
        server = Server.start(Server.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        session = Session.signIn(server, driver.app(), Session.newPhone());
    }

    @After
    public void end() {
        Session.closeApp(driver);
    }

    @Test
    public void listOpenMarksReadThenAllRead() throws Exception {
        driver.launch();
        driver.settle(1500);
        // A new account starts with three unread messages on the badge.
        assertEquals("3", badge().getText().toString());
        driver.click("tab_message");
        driver.settle(1000);
        assertNotNull(driver.find("实名认证提醒"));
        assertNotNull(driver.find("账号安全"));

        driver.click("欢迎使用");
        driver.settle(800);
        assertEquals(PublicWebViewActivity.class, driver.current().getClass());
        // The third entry of the server's first page is the welcome message, and its webUrl must
        // be the url the web page was opened with.
        assertEquals(session.call("ztb-appserver/message/listMessage", "current", "1", "size", "20").getAsJsonArray().get(2)
                .getAsJsonObject().get("webUrl").getAsString(), driver.current().getIntent().getStringExtra("url"));
        // Opening one message marks only that one read on the server; the others stay at "00".
        assertEquals("01", readType("欢迎使用"));
        assertEquals("00", readType("账号安全"));
        driver.back();
        driver.settle(1000);
        // Back on the list, the badge has dropped from 3 to 2.
        assertEquals("2", badge().getText().toString());

        driver.click("全部已读");
        driver.settle(1000);
        assertEquals("全部已读成功", Session.toastText());
        assertEquals("01", readType("账号安全"));
        assertEquals("01", readType("实名认证提醒"));
        // With no message left unread, the badge is hidden rather than showing 0.
        assertEquals(View.GONE, badge().getVisibility());
    }

    @Test
    public void listPagesTwentyAtATime() throws Exception {
        // The 22 sent here plus the three every new account has make 25, which is more than the
        // 20-item first page holds.
        for (int i = 1; i <= 22; i++) {
            Session.post("ztb-manager/message/sendMessage", null, "phone", session.phone, "msgTitle", "通知" + i);
        }
        driver.launch();
        driver.settle(1500);
        assertEquals("25", badge().getText().toString());
        driver.click("tab_message");
        driver.settle(1000);
        RecyclerView list = ((ZTBLoadingRecyclerView) driver.current().findViewById(R.id.recyclerView)).getRecyclerView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        // Scrolling to the last item makes the adapter load the next page, which brings the
        // remaining 5: 20 + 5 = 25.
        list.scrollToPosition(adapter.getItemCount() - 1);
        driver.settle(1000);
        assertEquals(25, adapter.getData().size());
        // The list runs newest first, so the welcome message, older than the 22 sent, is last at
        // index 24.
        assertEquals("欢迎使用", ((MessageListBean) adapter.getData().get(24)).getMsgTitle());
    }

    @Test
    public void pushWhileRunningOpensItsPage() {
        driver.launch();
        driver.settle(1500);
        MainActivity main = (MainActivity) driver.current();
        // Push type 102 for this user switches to the message tab instead of opening a page.
        push("{\"pushType\":\"102\",\"userId\":\"" + session.userId + "\"}");
        driver.settle(800);
        assertEquals(false, main.getSupportFragmentManager().findFragmentByTag("/main/MessageFragment").isHidden());

        // A push for another account signed in on this device before is dropped.
        push("{\"pushType\":\"999\",\"pushLink\":\"https://www.example.com/other\",\"userId\":\"1\"}");
        driver.settle(500);
        assertEquals(MainActivity.class, driver.current().getClass());
        push("{\"pushType\":\"999\",\"pushLink\":\"https://www.example.com/news\",\"userId\":\"" + session.userId + "\"}");
        driver.settle(500);
        assertEquals(PublicWebViewActivity.class, driver.current().getClass());
        assertEquals("https://www.example.com/news", driver.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void pushWhileNotRunningStartsTheAppFirst() {
        // Records every activity the app creates, in order, from before the push arrives, since no
        // activity is running at that point.
        List<Activity> opened = new ArrayList<>();
        driver.app().registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                opened.add(activity);
            }
        });
        // The driver is never launched in this test, so the push finds the app with no activity.
        push("{\"pushType\":\"999\",\"pushLink\":\"https://www.example.com/news\",\"userId\":\"" + session.userId + "\"}");
        driver.settle(1500);
        // The splash opens home and then the push's page.
        assertEquals(SplashActivity.class, opened.get(0).getClass());
        boolean home = false;
        String page = null;
        for (Activity open : opened) {
            home |= open instanceof MainActivity;
            // Finishing activities are skipped, so the url comes from a web page that is still
            // open at the end.
            if (open instanceof PublicWebViewActivity && !open.isFinishing()) {
                page = open.getIntent().getStringExtra("url");
            }
        }
        assertTrue(home);
        assertEquals("https://www.example.com/news", page);
    }

    /** A tap on a notification, as JPush delivers it to the app's receiver. */
    private void push(String extras) {
        // A new receiver instance gets the intent directly; the JSON extras carry the pushType,
        // pushLink and userId the tests vary.
        new ZTBJPushMessageService().onReceive(driver.app(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    private TextView badge() {
        // The badge is the tv_badge view inside the message tab's own view.
        return driver.current().findViewById(R.id.tab_message).findViewById(R.id.tv_badge);
    }

    private String readType(String title) throws Exception {
        // Only the first page of 20 is searched, so a title beyond it gives null; the test that
        // calls this has just three messages.
        JsonArray page = session.call("ztb-appserver/message/listMessage", "current", "1", "size", "20").getAsJsonArray();
        for (JsonElement message : page) {
            if (title.equals(message.getAsJsonObject().get("msgTitle").getAsString())) {
                return message.getAsJsonObject().get("readType").getAsString();
            }
        }
        // Returns null when no message on that page has the title.
        return null;
    }
}
