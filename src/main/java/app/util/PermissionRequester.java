package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.calreren.ztb.common.base.BaseApplication;

/**
 * Asks for one runtime permission from wherever the app is (the top activity) and reports the
 * answer: onGranted at once when it is already held, otherwise after the system dialog. The
 * request goes through a fragment without a view added to the top activity, which receives the
 * result.
 */
public class PermissionRequester {

    /**
     * The answer to a request; exactly one method is called.
     */
    public interface PermissionCallback extends permission.PermissionCallback {
    }

    private static final String FRAGMENT_TAG = "app.util.PermissionRequester";
    private static final int REQUEST_CODE = 10086;

    private PermissionRequester() {
    }

    public static void request(String permission, PermissionCallback callback) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            // AndroidUtilCode tracks activities only once it is set up; the application's own
            // record of the last opaque activity is the fallback.
            activity = BaseApplication.getActivity();
        }
        if (activity == null) {
            callback.onDenied();
            return;
        }
        if (isGranted(activity, permission)) {
            callback.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            // No way to receive the answer here.
            callback.onDenied();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            callback.onDenied();
            return;
        }
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.ask(permission, callback);
    }

    private static boolean isGranted(Context context, String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Holds the pending callback and receives the system's answer. Kept in the activity between
     * requests; one request at a time (a new one replaces a pending callback).
     */
    public static class RequestFragment extends Fragment {
        private PermissionCallback pending;

        @SuppressWarnings("deprecation")
        void ask(String permission, PermissionCallback callback) {
            pending = callback;
            requestPermissions(new String[]{permission}, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || pending == null) {
                return;
            }
            PermissionCallback callback = pending;
            pending = null;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }
}
