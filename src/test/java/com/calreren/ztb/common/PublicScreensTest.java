/*
 * Opens the shared public screens by route with the extras their callers pass, against a locally
 * started Server, and checks what each shows, which events it posts on EventBus and which intents
 * it starts. setUp clears FileProvider's static root cache, starts the server and subscribes to
 * EventBus; tearDown unsubscribes, stops the server and closes screens. The static helpers
 * toastText, findText and clickText search the view tree by visible text. FaceVerifyTest also uses
 * toastText.
 */
package com.calreren.ztb.common;

import static com.calreren.ztb.common.Screens.app;
import static com.calreren.ztb.common.Screens.baseUrl;
import static com.calreren.ztb.common.Screens.settle;
import static com.calreren.ztb.common.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.bean.DictionaryBean;
import com.calreren.ztb.common.mvp.view.DictionaryListActivity;
import com.calreren.ztb.common.mvp.view.PreviewImageActivity;
import com.calreren.ztb.common.mvp.view.PreviewPdfActivity;
import com.calreren.ztb.common.mvp.view.PreviewPdfDialogActivity;
import com.calreren.ztb.common.mvp.view.PublicWebViewActivity;
import com.calreren.ztb.common.mvp.view.VideoPlayerActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.AppDirectories;
import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import router.RouteNavigator;
import utils.SpUtils;
import ztbserver.Server;

/**
 * The public screens, each opened by its route with the extras its callers pass, on data
 * the backend stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicScreensTest {

    private Server server;
    private AppDriver driver;
    /**
     * Every EventMessage posted during the test, in order, searched by event.
     */
    private final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the first app's roots in a static cache; each test has its own files.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection has to open it before it can be cleared.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        Screens.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        if (server != null) {
            server.stop();
        }
        Screens.closeAll();
        while (driver != null && driver.current() != null) {
            driver.current().finish();
            driver.settle(50);
        }
    }

    /**
     * Returns the first message with the name, or null, which tests assert to prove an event was
     * not posted.
     */
    private EventMessage event(String name) {
        for (EventMessage message : events) {
            if (name.equals(message.getName())) {
                return message;
            }
        }
        return null;
    }

    // ---- dictionary picker ----

    @Test
    public void regionListComesFromTheServerAndIsPostedAsArea() throws Exception {
        // dicType 1 loads the regions from the server; the 1500 ms wait in startNext lets that
        // load finish.
        RouteNavigator.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2).withInt("dicType", 1).navigation();
        DictionaryListActivity screen = startNext(1500);
        assertNotNull(findText(screen.getTitleBar(), "国家和地区"));
        clickText(screen.getWindow().getDecorView(), "中国台湾");
        // The chosen region is posted under "area" with its children: key "TW", and the first
        // child's value is the permit type.
        DictionaryBean region = (DictionaryBean) event("area").getBundle().getSerializable("area");
        assertEquals("TW", region.getDictKey());
        assertEquals("台湾居民来往大陆通行证", region.getChildren().get(0).getDictValue());
        assertNull(event("idType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callersIdTypeListIsShownAsGivenAndPostedAsIdType() throws Exception {
        // With dicType 2 the list comes from the caller's idTypeList and no server load is needed.
        ArrayList<DictionaryBean> types = new ArrayList<>();
        types.add(dictionary("01", "港澳居民来往内地通行证"));
        types.add(dictionary("03", "港澳台居民居住证"));
        RouteNavigator.getInstance().build("/public/DictionaryListActivity")
                .withInt("fromType", 2).withInt("dicType", 2).withSerializable("idTypeList", types).navigation();
        DictionaryListActivity screen = startNext(300);
        assertNotNull(findText(screen.getTitleBar(), "证件类型"));
        clickText(screen.getWindow().getDecorView(), "港澳台居民居住证");
        // The choice is posted under "idType", and no "area" event is sent.
        assertEquals("03", ((DictionaryBean) event("idType").getBundle().getSerializable("idType")).getDictKey());
        assertNull(event("area"));
    }

    // ---- web page ----

    @Test
    public void webPageLoadsTheServersPageAndClosesFromThePage() throws Exception {
        String url = baseUrl() + "static/announcement/user-agreement.html";
        RouteNavigator.getInstance().build("/public/PublicWebViewActivity")
                .withString("url", url).withString("title", "用户协议").withBoolean("popup", true).navigation();
        PublicWebViewActivity screen = startNext(100);
        android.webkit.WebView webView = screen.findViewById(R.id.webView);
        com.calreren.ztb.widget.ZTBTitleBar titleBar = screen.findViewById(R.id.titleBar);
        ShadowWebView web = shadowOf(webView);
        assertEquals(url, web.getLastLoadedUrl());
        // The same page fetched directly must carry the agreement's title, so the URL loaded is a
        // real page.
        assertTrue(new String(Screens.get(url, null), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        assertNotNull(findText(titleBar, "用户协议"));
        // With popup true the title bar's close icon is shown.
        assertEquals(View.VISIBLE, titleBar.getIvClose().getVisibility());

        // Progress below 100 shows the progress bar; 100 hides it.
        web.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar).getVisibility());
        web.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());

        // A tel: link is taken by the page's client and handed to another activity with the same
        // data.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:400-000-0000"));
        assertEquals("tel:400-000-0000", Screens.nextStarted().getDataString());

        // With history present, back steps back in the WebView once instead of finishing the
        // screen.
        web.setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(!screen.isFinishing());

        ((PublicWebViewActivity) web.getJavascriptInterface("android")).close();
        assertTrue(screen.isFinishing());
    }

    // ---- image preview ----

    @Test
    public void deletingAnImagePostsItsPositionAndTag() throws Exception {
        ArrayList<LocalMedia> images = new ArrayList<>();
        // Two images opened at index 1, so the counter reads "2/2".
        images.add(LocalMedia.generateLocalMedia("/sdcard/a.jpg", "image/jpeg"));
        images.add(LocalMedia.generateLocalMedia("/sdcard/b.jpg", "image/jpeg"));
        RouteNavigator.getInstance().build("/public/PreviewImageActivity")
                .withSerializable("imageList", images).withInt("position", 1).withString("tag", "license").navigation();
        PreviewImageActivity screen = startNext(100);
        TextView count = screen.findViewById(R.id.tvCount);
        assertEquals("2/2", count.getText().toString());
        screen.findViewById(R.id.ivMore).performClick();
        settle(100);
        // The dialog is found through a new AppDriver and confirmed, which posts "delete" with the
        // index and tag and finishes the screen.
        clickText(new AppDriver(System.out).showingDialog().getWindow().getDecorView(), "确定");
        EventMessage delete = event("delete");
        assertEquals(1, delete.getBundle().getInt("position"));
        assertEquals("license", delete.getBundle().getString("tag"));
        assertTrue(screen.isFinishing());
    }

    // ---- PDF ----

    private String letterUrl(String userId) {
        // URL of the organisation manager letter template for the given user.
        return baseUrl() + "ztb-appserver/common/getPdfTemplate?templateCode=orgMainManagerTrust&orgId=org-1&userId="
                + userId + "&validityPeriod=1";
    }

    @Test
    public void pdfIsDownloadedWithTheTokenAndSharedFromTheTitleBar() throws Exception {
        // Signs a user in on the server and returns the user's id, which the letter must name.
        String userId = Screens.signIn(server, "13900000001");
        String url = letterUrl(userId);
        RouteNavigator.getInstance().build("/public/PreviewPdfActivity")
                .withString("previewUrl", url).withString("shareUrl", url).withString("title", "企业主管理员授权书").navigation();
        PreviewPdfActivity screen = startNext(1500);
        File file = new File(AppDirectories.getInstance().getShareDataDirectory(screen), "企业主管理员授权书.pdf");
        // ISO-8859-1 maps each byte to one character, so the binary PDF can be searched as text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4"));
        assertTrue(pdf.contains("Authorised user: " + userId));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pdf_view).getVisibility());

        // The saved file is deleted first, so its presence after sharing shows the share button
        // downloads it again.
        file.delete();
        screen.getTitleBar().getRightImageView().performClick();
        settle(1500);
        // Sharing starts a chooser wrapping an ACTION_SEND intent.
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(file.exists());
    }

    @Test
    public void pdfOfAnotherUserOrWithoutTheServerIsNotShown() throws Exception {
        Screens.signIn(server, "13900000002");
        // Another user's letter: the server refuses it.
        byte[] refused = Screens.get(letterUrl("someone-else"), SpUtils.getString(app(), "sp_user_token"));
        assertTrue(new String(refused, StandardCharsets.UTF_8).contains("只能下载本人的授权书"));

        // The download from this address fails, and the screen shows "网络异常".
        RouteNavigator.getInstance().build("/public/PreviewPdfActivity")
                .withString("previewUrl", "http://127.0.0.1:1/none.pdf").withString("title", "授权书").navigation();
        PreviewPdfActivity screen = startNext(1500);
        assertNotNull(findText(screen.getWindow().getDecorView(), "网络异常"));
    }

    @Test
    public void invoiceDialogShowsThePdfAndSharesIt() throws Exception {
        String userId = Screens.signIn(server, "13900000003");
        // The extra parameter gives the link a .pdf ending; with type 0 the file is saved as
        // "电子发票.pdf".
        String url = letterUrl(userId) + "&f=invoice.pdf";
        RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                .withInt("type", 0).withString("orderId", "o-1").withString("previewUrl", url).withString("shareUrl", url)
                .navigation();
        PreviewPdfDialogActivity screen = startNext(1500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPdf).getVisibility());
        assertTrue(new File(AppDirectories.getInstance().getShareDataDirectory(screen), "电子发票.pdf").exists());
        screen.findViewById(R.id.tvShare).performClick();
        settle(1500);
        assertEquals(Intent.ACTION_CHOOSER, Screens.nextStarted().getAction());
    }

    @Test
    public void invoiceDialogShowsAPdfWhoseLinkHasNoExtension() throws Exception {
        String userId = Screens.signIn(server, "13900000004");
        RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                .withInt("type", 0).withString("orderId", "o-1").withString("previewUrl", letterUrl(userId)).navigation();
        PreviewPdfDialogActivity screen = startNext(1500);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llPdf).getVisibility());
    }

    @Test
    public void invoiceDialogExplainsXmlAndShowsTheTipWhenTheDownloadFails() throws Exception {
        // With type 2 and an .xml link the screen shows llOfd and explains that XML cannot be
        // previewed.
        RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                .withInt("type", 2).withString("orderId", "o-1")
                .withString("previewUrl", baseUrl() + "static/announcement/agreement.html?f=invoice.xml").navigation();
        PreviewPdfDialogActivity xml = startNext(1500);
        assertEquals(View.VISIBLE, xml.findViewById(R.id.llOfd).getVisibility());
        assertTrue(((TextView) xml.findViewById(R.id.tvMessage)).getText().toString().startsWith("XML文件不支持在线预览"));

        // A failed download shows the empty view and hides both the bottom bar and the PDF area.
        RouteNavigator.getInstance().build("/public/PreviewPdfDialogActivity")
                .withInt("type", 0).withString("previewUrl", "http://127.0.0.1:1/invoice.pdf").navigation();
        PreviewPdfDialogActivity failed = startNext(1500);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.llEmpty).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.GONE, failed.findViewById(R.id.llPdf).getVisibility());
    }

    // ---- video ----

    @Test
    public void videoPlayerPlaysTheUrlItWasGiven() throws Exception {
        String url = baseUrl() + "static/video/scan.mp4";
        RouteNavigator.getInstance().build("/public/VideoPlayerActivity")
                .withString("title", "扫码教程").withString("url", url).navigation();
        VideoPlayerActivity screen = startNext(200);
        assertNotNull(findText(screen.getTitleBar(), "扫码教程"));
        // The player's id is looked up by name at runtime.
        cn.jzvd.JzvdStd player = screen.findViewById(app().getResources().getIdentifier("videoPlayer", "id", app().getPackageName()));
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
    }

    // ---- helpers ----

    /** The text of the latest toast, also of one drawn with its own view (AndroidUtilCode's). */
    static String toastText() {
        // Robolectric's latest toast, or null if none was shown.
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast drawn with its own view has its text in that view, so the first TextView found
        // depth-first is returned.
        if (toast.getView() != null) {
            List<TextView> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            return texts.isEmpty() ? null : texts.get(0).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collectTexts(View view, List<TextView> into) {
        // Depth-first in child order; a TextView is collected and its children are not searched.
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static DictionaryBean dictionary(String key, String value) {
        DictionaryBean bean = new DictionaryBean();
        bean.setDictKey(key);
        bean.setDictValue(value);
        return bean;
    }

    static View findText(View root, String text) {
        // Matches only a shown TextView whose whole text equals the given text; the first match
        // depth-first wins, and null means none.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text, or the nearest clickable view around it, as a finger would. */
    static void clickText(View root, String text) {
        View view = findText(root, text);
        // Fails with "no <text>" if nothing shown carries the text.
        assertNotNull("no " + text, view);
        // Climbs to the nearest clickable ancestor, since labels inside rows are often not
        // clickable themselves.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // A short settle lets the click's effects run before the caller checks them.
        settle(100);
    }
}
