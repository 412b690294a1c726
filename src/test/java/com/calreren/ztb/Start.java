package com.calreren.ztb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import ztbserver.Server;

/**
 * The app's start under its host (not a test; the plain test run skips it): starts the backend
 * stand-in, lets Robolectric create the Application from the manifest, launches the launcher
 * activity and carries out the steps in the file named by -Dsteps, one a line. Beside the
 * driver's steps (AppDriver.step), {@code code <phone> <id-name>} (phone without area code) types the SMS code that the server
 * sent to that phone, as a person reads it off the server's console.
 * Usage: mvn -q test -Dtest=Start -Dsteps=FILE
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.calreren.ztb.seal.ShadowMediaImages.class)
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
                    java.io.File picture = new java.io.File(part[1]);
                    Gallery.install(picture.isFile() ? picture : Gallery.photo(driver.app().getCacheDir(), part[1]));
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
}
