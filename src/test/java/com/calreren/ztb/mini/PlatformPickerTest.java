/*
 * Drives the platform pickers end to end under Robolectric against a local server that is started
 * before each test and stopped after it. Each test seeds an account through MiniFixture, launches
 * the app, routes to a picker with ARouter and steers it by view id or visible text through
 * AppDriver. It reads the list straight from the screen's RecyclerView adapter rather than from
 * the drawn rows. The choice comes back on the default EventBus, where the Picked subscriber keeps
 * it. The subscriber is registered before the screens open and unregistered afterwards, and the
 * app is closed before the server stops.
 */
package com.calreren.ztb.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calreren.ztb.AppDriver;
import com.calreren.ztb.common.contract.PlatformInfoBean;
import com.calreren.ztb.platform.mvp.view.activity.PayPlatformSelectActivity;
import com.calreren.ztb.platform.mvp.view.activity.PlatformSelectActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import dc.PlatformAdapter;
import event.EventMessage;
import ztbserver.Server;

/**
 * The platform pickers. The list is grouped by index letter ("#" last, offline platforms
 * left out), a search filters it, a tap picks one ("select_platform"); the purchase picker puts
 * the platforms the identity holds a certificate on first and asks to confirm the choice.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformPickerTest {

    /**
     * The driver logs into an in-memory stream that nothing reads, which keeps its output out of
     * the test log.
     */
    private final AppDriver driver = new AppDriver(new PrintStream(new ByteArrayOutputStream()));
    /**
     * A fresh Picked is made for each test instance, so its platform starts null; the purchase
     * test relies on that null to show that 重新选择 chose nothing.
     */
    private final Picked picked = new Picked();
    private Server server;

    /** Hears the pickers' choice, as the screens that open them do. */
    public static class Picked {
        /**
         * Holds only the latest choice; each later select_platform event overwrites it.
         */
        PlatformInfoBean platform;

        @Subscribe
        public void onEvent(EventMessage message) {
            // Every other action on the bus is ignored, so this field changes only when a picker
            // reports a choice.
            if ("select_platform".equals(message.getAction())) {
                platform = (PlatformInfoBean) message.getBundle().getSerializable("platform");
            }
        }
    }

    @Before
    public void start() throws Exception {
        // Both tests use the same fixed port, so end must stop this server before the next test's
        // start can bind it again.
        server = Server.start(Server.DEFAULT_PORT);
        // Registered before any screen opens, so no choice posted during the test can be missed.
        EventBus.getDefault().register(picked);
    }

    @After
    public void end() {
        EventBus.getDefault().unregister(picked);
        // The finally block stops the server even if closing the app throws; otherwise the port
        // would stay taken for the next test.
        try {
            MiniFixture.closeApp(driver);
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePickerListsPlatformsByLetterAndFiltersBySearch() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000006", "吴平台", "11010119880707070");
        // This account is given an empty organisation id, unlike the purchase test, which passes
        // the organisation it created.
        me.onThePhone(driver.app(), "");
        driver.launch();
        driver.settle(1500);
        ARouter.getInstance().build("/platform/PlatformSelectActivity").navigation();
        driver.settle(1500);
        assertEquals(PlatformSelectActivity.class, driver.current().getClass());
        // The adapter holds one entry per platform, each carrying its own letter, so letters
        // repeat (G, G; S, S) and the list has ten entries. "#" sorts after Z.
        assertEquals("[B, D, G, G, H, J, S, S, Z, #]", letters().toString());
        assertTrue(names().contains("123招标采购平台"));
        // An offline platform must be missing from the adapter itself, not just hidden on screen.
        assertTrue(!names().contains("粤港澳大湾区交易平台")); // offline

        driver.type("etSearch", "交易");
        // Every search is followed by a 1200 ms settle so that the filtered list has been applied
        // before it is read.
        driver.settle(1200);
        assertEquals("[北京市公共资源交易平台, 公共资源交易平台, 上海市建设工程交易服务中心]", names().toString());
        driver.type("etSearch", "不存在");
        driver.settle(1200);
        assertEquals(View.VISIBLE, driver.find("llEmpty").getVisibility());
        // The empty-state message quotes the search term back inside its text.
        assertNotNull(driver.find("未搜索到“不存在”相关的交易平台"));

        driver.type("etSearch", "采购");
        driver.settle(1200);
        driver.click("政府采购电子卖场");
        driver.settle(500);
        // Tapping a row posts the choice on the bus and closes the picker without any confirm
        // step; P0002 is the code of 政府采购电子卖场.
        assertEquals("P0002", picked.platform.getPlatformCode());
        assertTrue(!(driver.current() instanceof PlatformSelectActivity));
    }

    @Test
    public void thePurchasePickerPutsHeldPlatformsFirstAndAsksToConfirm() throws Exception {
        MiniFixture me = new MiniFixture(server, "13700000007", "郑持有", "11010119890808080");
        // The organisation and the redeemed code are set up before launch, so the picker sees the
        // certificate when it first loads its data.
        String org = me.createOrg("东岳科技有限公司", "91310000MA1DY0808X");
        me.onThePhone(driver.app(), org);
        // The organisation holds a certificate on 政府采购电子卖场 (a redeemed code).
        JSONObject code = me.issueCodes("P0002", "PC0011", org, 30).getJSONObject(0);
        me.data("ztb-appserver/exchangeCode/exchange", "orgId", org, "id", code.getString("id"));

        driver.launch();
        driver.settle(1500);
        // The orgId extra decides which holdings the purchase picker looks up.
        ARouter.getInstance().build("/platform/PayPlatformSelectActivity").withString("orgId", org).navigation();
        driver.settle(1500);
        assertEquals("政府采购电子卖场", names().get(0));
        // The held platform sits at index 0 with the letter "*", ahead of the letter groups.
        assertEquals("*", letters().get(0)); // headed 最近购买
        driver.click("政府采购电子卖场");
        driver.settle(300);
        driver.click("重新选择");
        driver.settle(300);
        // Declining the confirm with 重新选择 posts nothing and leaves the picker open.
        assertNull(picked.platform);
        assertEquals(PayPlatformSelectActivity.class, driver.current().getClass());
        driver.click("工程建设招投标平台");
        driver.settle(300);
        driver.click("正确无误");
        driver.settle(500);
        // A second choice, confirmed with 正确无误, is the one that reaches the bus.
        assertEquals("P0003", picked.platform.getPlatformCode());

        // The user alone: only platforms that issue personal certificates.
        ARouter.getInstance().build("/platform/PayPlatformSelectActivity").withString("orgId", "-1").navigation();
        driver.settle(1500);
        // With orgId "-1" the list shrinks to exactly these three platforms, in this order.
        assertEquals("[电子合同签署平台, 公共资源交易平台, 政府采购电子卖场]", names().toString());
    }

    private PlatformAdapter adapter() {
        // Looks up the list by the view id recyclerView; the cast fails if that screen uses any
        // other adapter type.
        return (PlatformAdapter) ((RecyclerView) driver.find("recyclerView")).getAdapter();
    }

    /**
     * Collects one name per adapter entry, in the same order as letters(), so index i in both
     * lists refers to the same platform.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (PlatformInfoBean p : adapter().getData()) {
            names.add(p.getPlatformName());
        }
        return names;
    }

    private List<String> letters() {
        List<String> letters = new ArrayList<>();
        for (PlatformInfoBean p : adapter().getData()) {
            letters.add(p.getBelongLetter());
        }
        return letters;
    }
}
