package com.calreren.ztb;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.alipay.face.api.ZIMFacade;
import com.calreren.ztb.seal.ShadowMediaImages;
import com.calreren.ztb.seal.mvp.view.widget.Camera2View;
import com.codersun.fingerprintcompat.FingerManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.calreren.ztb.org.change.Pickers;

import ztbserver.Server;

/**
 * The app's start under its host (not a test; the plain test run skips it): starts the backend
 * stand-in, lets Robolectric create the Application from the manifest, launches the launcher
 * activity and carries out the steps in the file named by -Dsteps, one a line. Beside the
 * driver's steps (AppDriver.step), {@code code <phone> <id-name>} (phone without area code) types the SMS code that the server
 * sent to that phone, as a person reads it off the server's console; camera, wechat, finger, licence
 * and face play the parts of the phone's camera and sensor, WeChat, the licence holder and the face
 * check (README's step table).
 * Usage: mvn -q test -Dtest=Start -Dsteps=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// MediaStore.Images.Media.getBitmap reads the picture, as a phone's does (the seal photo's crop)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowMediaImages.class)
public class Start {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? List.of() : Files.readAllLines(Paths.get(steps));
        Server server = Server.start(Server.DEFAULT_PORT);
        try {
            AppDriver driver = new AppDriver(System.out);
            driver.launch().report();
            for (String line : lines) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line.trim());
                String[] part = line.trim().split("\\s+");
                if (part[0].equals("code")) {
                    driver.step("type " + part[2] + " " + server.latestSmsCode(part[1]));
                } else if (part[0].equals("gallery")) {
                    File picture = new File(part[1]);
                    Gallery.install(picture.isFile() ? picture : Gallery.photo(driver.app().getCacheDir(), part[1]));
                } else if (part[0].equals("camera")) {
                    camera(driver, part[1]);
                } else if (part[0].equals("wechat")) {
                    weChat(driver, part.length > 1 ? part[1] : "me");
                } else if (part[0].equals("licence")) {
                    driver.away(() -> "licence: " + server.licenceHolderAuthorises(part[1], part.length > 2 ? line.trim().split("\\s+", 3)[2] : ""));
                    driver.step("wait 300");
                } else if (part[0].equals("face")) {
                    if (part[1].equals("refuse")) {
                        ZIMFacade.setVerifyResult(1003);
                    } else {
                        server.faceOfAnotherPerson();
                    }
                } else if (part[0].equals("finger")) {
                    FingerManager.touchSensor(part.length == 1);
                    driver.step("wait 300");
                } else if (part[0].equals("year")) {
                    Pickers.nextYear(driver);
                } else if (part[0].equals("amount")) {
                    driver.step("type " + part[2] + " " + server.paymentAmount(part[1]));
                } else {
                    driver.step(line);
                }
            }
        } finally {
            server.stop();
        }
    }

    /**
     * What the phone's camera sees from now on: the QR scanner reads it, and the seal camera's
     * sensor (Camera2View) holds it.
     */
    private static void camera(AppDriver driver, String picture) throws Exception {
        System.setProperty("lib_zxing.camera", picture);
        File sensor = Camera2View.sensorFile(driver.app());
        sensor.getParentFile().mkdirs();
        try (InputStream in = picture.matches("https?://.*") ? new URL(picture).openStream() : new FileInputStream(picture)) {
            Files.copy(in, new File(sensor.getParentFile(), "sensor.png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * WeChat, signed in as account, is installed; the app's next request to it is answered as the
     * user confirming it there: an auth code through the SDK's own entry, as WeChat sends it.
     */
    private static void weChat(AppDriver driver, String account) throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // signed with WeChat's certificate, the one the SDK's signature check holds
        try (InputStream sdk = IWXAPI.class.getResourceAsStream("WXApiImplComm.class")) {
            Matcher cert = Pattern.compile("308202eb[0-9a-f]+").matcher(new String(sdk.readAllBytes(), StandardCharsets.ISO_8859_1));
            cert.find();
            weChat.signatures = new Signature[]{new Signature(cert.group())};
        }
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT); // a WeChat that opens mini programs
        shadowOf(driver.app().getPackageManager()).installPackage(weChat);
        // what the SDK asks of WeChat through its provider (opening a mini program)
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        driver.otherApps.put(weChat.packageName, request -> {
            if (request.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_SENDAUTH) {
                return; // not a sign-in: WeChat opens what was asked (a mini program)
            }
            driver.otherApps.remove(weChat.packageName);
            SendAuth.Req req = new SendAuth.Req(request.getExtras());
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = account;
            resp.state = req.state;
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = driver.app().getPackageName();
            args.content = request.getStringExtra("_mmessage_content").replace("sendreq", "sendresp");
            args.bundle = bundle;
            MMessageActV2.send(driver.app(), args);
        });
    }

    /** WeChat's side of the SDK's provider: it opens what the app asks for (a mini program). */
    public static class WeChatProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            System.out.println("handed to WeChat: " + uri.getLastPathSegment() + " " + java.util.Arrays.toString(args));
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
