/*
 * Checks and requests Android runtime permissions. The static has* methods test grants through
 * checkPermissions, using the per-media permissions when SdkVersionUtils.isTIRAMISU() is true.
 * Requests go through the singleton: requestPermissions wraps the array as one group, and
 * requestPermissionsInternal asks a PermissionFragment only for the permissions not yet granted.
 * The fragment's grant results must later be passed to onRequestResult, with the same callback, to
 * report granted or denied.
 */
package permission;

import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.utils.SdkVersionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fragment.PermissionFragment;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.permissions.PermissionUtil;

public class PermissionHelper {

    /**
     * Created lazily by getInstance; the helper keeps no other state.
     */
    private static PermissionHelper instance;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an instance.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }


    public static boolean hasAudioPermission(Context context) {
        return checkPermissions(context, new String[]{"android.permission.READ_MEDIA_AUDIO"});
    }

    public static boolean hasImagePermission(Context context) {
        return checkPermissions(context, new String[]{"android.permission.READ_MEDIA_IMAGES"});
    }

    public static boolean hasMediaPermission(int mediaType, Context context) {
        // For example, with isTIRAMISU true and an image type, only READ_MEDIA_IMAGES is checked.
        // Any type other than image, video or audio needs both the image and the video permission.
        if (SdkVersionUtils.isTIRAMISU()) {
            if (mediaType == SelectMimeType.ofImage()) {
                return hasImagePermission(context);
            } else if (mediaType == SelectMimeType.ofVideo()) {
                return hasVideoPermission(context);
            } else if (mediaType == SelectMimeType.ofAudio()) {
                return hasAudioPermission(context);
            } else {
                return hasImagePermission(context)
                        && hasVideoPermission(context);
            }
        } else {
            // Otherwise the single storage read permission is checked for every media type.
            return checkPermissions(context, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        }
    }

    public static boolean hasVideoPermission(Context context) {
        return checkPermissions(context, new String[]{"android.permission.READ_MEDIA_VIDEO"});
    }

    /**
     * 判断权限是否授权
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean flag = true;
        // A null or empty array skips the loop, so the result is true.
        if (permissions != null && permissions.length != 0) {
            int length = permissions.length;

            for (int i = 0; i < length; ++i) {
                int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), permissions[i]);
                // 0 equals PackageManager.PERMISSION_GRANTED; the first entry that is not granted
                // ends the loop.
                if (result != 0) {
                    flag = false;
                    break;
                }
            }
        }

        return flag;
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return checkPermissions(context, permissions);
    }

    /**
     * 判断是否有SD卡写入权限
     */
    public static boolean hasWriteStoragePermission(Context context) {
        return checkPermissions(context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    /**
     * 判断是否有相机权限
     */
    public static boolean hasCameraPermission(Context context){
        return checkPermissions(context, new String[]{"android.permission.CAMERA"});
    }

    private void requestPermissionsInternal(Fragment fragment, List<String[]> permissionGroups, int requestCode, PermissionCallback permissionCallback) {
        // If the host activity is destroyed, the request does nothing and the callback is never
        // called.
        if (ActivityCompatHelper.isDestroy(fragment.getActivity())) {
            return;
        }

        // Only a PermissionFragment can hold the callback; any other fragment gets neither a
        // request nor a callback.
        if (fragment instanceof PermissionFragment) {
            FragmentActivity fragmentActivity;
            // Before API 23, permissions are granted at install time, so success is reported at
            // once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (permissionCallback != null) {
                    permissionCallback.onGranted();
                }

            } else {
                List<String> permissions = new ArrayList<>();
                fragmentActivity = fragment.getActivity();
                Iterator permission = permissionGroups.iterator();
                while (true) {
                    if (!permission.hasNext()) {
                        break;
                    }
                    String[] permissionArray = (String[]) permission.next();

                    for (String s : permissionArray) {
                        // Collects only permissions not yet granted, across all groups; a
                        // permission that appears in two groups is added twice.
                        if (ContextCompat.checkSelfPermission(fragmentActivity, s) != 0) {
                            permissions.add(s);
                        }
                    }
                }

                // Stores the callback on the fragment before requesting, so it is in place when
                // the system answers; the array copy gives requestPermissions the String[] it
                // takes.
                if (permissions.size() > 0) {
                    ((PermissionFragment) fragment).setPermissionCallback(permissionCallback);
                    String[] permissionArray = new String[permissions.size()];
                    permissions.toArray(permissionArray);
                    // The system answers asynchronously, through the fragment's
                    // onRequestPermissionsResult, with this request code.
                    fragment.requestPermissions(permissionArray, requestCode);
                } else {
                    if (permissionCallback != null) {
                        permissionCallback.onGranted();
                    }
                }
            }
        }
    }

    public void onRequestResult(int[] grantResults, PermissionCallback permissionCallback) {
        // permissionCallback must be non-null here, unlike in requestPermissionsInternal.
        if (PermissionUtil.isAllGranted(grantResults)) {
            permissionCallback.onGranted();
        } else {
            permissionCallback.onDenied();
        }
    }

    public void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback permissionCallback) {
        List<String[]> permissionGroups = new ArrayList<>();
        permissionGroups.add(permissions);
        // Every request made through this method uses request code 10086.
        requestPermissionsInternal(fragment, permissionGroups, 10086, permissionCallback);
    }
}
