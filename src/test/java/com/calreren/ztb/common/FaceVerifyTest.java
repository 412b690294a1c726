/*
 * Runs the face-verification screen for a phone change under Robolectric against a locally started
 * Server. Each test starts a server, subscribes to EventBus so every posted event name is
 * recorded, grants the camera permission and starts the consent-gated SDKs. verify then opens the
 * screen by route and taps its start button. The face SDK's answer is a static value on ZIMFacade:
 * one test changes it and tearDown restores it. Tests then check which screen Screens reports as
 * started next, the toasts, the recorded events and whether the screen finishes.
 */
package com.calreren.ztb.common;

import static com.calreren.ztb.common.Screens.app;
import static com.calreren.ztb.common.Screens.settle;
import static com.calreren.ztb.common.Screens.startNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.alipay.face.api.ZIMFacade;
import com.calreren.ztb.common.mvp.view.FaceVerifyActivity;
import com.calreren.ztb.user.mvp.view.activity.ModifyPhoneActivity;
import com.calreren.ztb.user.mvp.view.activity.UploadRetrieveFileActivity;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import event.EventMessage;
import router.RouteNavigator;
import ztbserver.Server;

/**
 * Face verification for a phone change (fromType 2, from VerifyUserInfoActivity): the server
 * prepares the check, the face SDK answers, the server gives the result, and the screen goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyTest {

    /**
     * The ID number the passing checks use; the refused one differs only in its last character.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    private Server server;
    /**
     * Names of EventMessages posted during the test, filled by onEvent.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getName());
    }

    @Before
    public void setUp() {
        Screens.forgetEarlierScreens();
        server = Server.start(Server.DEFAULT_PORT);
        // Registering makes onEvent receive every EventMessage posted while the test runs.
        EventBus.getDefault().register(this);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // A user who has used the app: the consent was given, so the SDKs behind it started.
        utils.SpUtils.putBoolean(app(), "sp_user_protocol", true);
        ((com.calreren.ztb.common.base.BaseApplication) app()).initPrivacySDK();
    }

    @After
    public void tearDown() {
        // Restores the static SDK result that failedFaceCheckOnlyTellsWhyAndStays changes, so no
        // later test inherits it.
        ZIMFacade.setVerifyResult(1000);
        EventBus.getDefault().unregister(this);
        if (server != null) {
            server.stop();
        }
        Screens.closeAll();
    }

    /** Opens the screen as VerifyUserInfoActivity does and taps the start button. */
    private FaceVerifyActivity verify(String modifyId, String idNumber) throws Exception {
        RouteNavigator.getInstance().build("/public/FaceVerifyActivity")
                .withString("modifyId", modifyId)
                .withString("faceType", "02")
                .withString("realName", "张三")
                .withString("idNumber", idNumber)
                .withInt("fromType", 2)
                .navigation();
        FaceVerifyActivity screen = startNext(100);
        // Tapping tvNext starts the server request and face check; the settle lets both answer.
        screen.findViewById(R.id.tvNext).performClick();
        settle(1500);
        return screen;
    }

    @Test
    public void passedFaceCheckGoesOnToTheNewPhone() throws Exception {
        FaceVerifyActivity screen = verify("modify-1", ID_NUMBER);
        // On success the phone-change screen starts with the same modifyId and fromType 3.
        Intent next = Screens.awaitStarted();
        assertEquals(ModifyPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("modify-1", next.getStringExtra("modifyId"));
        assertEquals(3, next.getIntExtra("fromType", 0));
        // The "finish" event is posted and this screen finishes.
        assertTrue(events.contains("finish"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedFaceCheckOnlyTellsWhyAndStays() throws Exception {
        // The SDK answers 1003, so the app shows "取消认证", starts nothing and stays open.
        ZIMFacade.setVerifyResult(1003);
        FaceVerifyActivity screen = verify("modify-2", ID_NUMBER);
        assertEquals("取消认证", PublicScreensTest.toastText());
        assertNull(Screens.awaitStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongIdNumberIsRefusedBeforeTheFaceCheck() throws Exception {
        // The app refuses this ID number before the face check.
        FaceVerifyActivity screen = verify("modify-3", "110105194912310021");
        assertEquals("身份证号码有误，请核对后重新输入", PublicScreensTest.toastText());
        assertNull(Screens.awaitStarted());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anotherPersonsFaceForTheSameChangeEndsInManualReview() throws Exception {
        verify("modify-4", ID_NUMBER);
        assertEquals(ModifyPhoneActivity.class.getName(), Screens.awaitStarted().getComponent().getClassName());
        // A different person on the same modifyId is refused with a mismatch message.
        verify("modify-4", "440304199001011233");
        assertEquals("人脸核验与账号实名信息不一致", PublicScreensTest.toastText());
        assertNull(Screens.awaitStarted());
        verify("modify-4", "440304199001011233");
        // The third mismatched attempt on the same modifyId sends the user to
        // UploadRetrieveFileActivity with identityType "00", and the screen finishes.
        FaceVerifyActivity third = verify("modify-4", "440304199001011233");
        Intent next = Screens.awaitStarted();
        assertEquals(UploadRetrieveFileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("00", next.getStringExtra("identityType"));
        assertTrue(third.isFinishing());
    }
}
