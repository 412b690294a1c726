// Stand-in for OpenCV's loader (org.opencv:opencv is served, but its native libraries are built
// for Android devices and cannot be loaded by the JVM the app runs on here): only the member this
// app calls.
package org.opencv.android;

/**
 * Loads OpenCV's native library. There is none for this host, so the load fails, as the real
 * loader's does when the library is missing; the app's seal extraction does not need it.
 */
public class OpenCVLoader {

    public static boolean initDebug() {
        return false;
    }
}
