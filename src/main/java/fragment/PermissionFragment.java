package fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import permission.PermissionCallback;
import permission.PermissionHelper;

/**
 * A fragment that PermissionHelper can ask for permissions through: it keeps the callback of the
 * pending request and hands the system's answer back to PermissionHelper.onRequestResult.
 * Fragments that request permissions with PermissionHelper extend it.
 */
public class PermissionFragment extends Fragment {

    private PermissionCallback permissionCallback;

    public void setPermissionCallback(PermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        if (callback == null) {
            return;
        }
        // One answer per request: a later result without a new request reaches nobody.
        permissionCallback = null;
        PermissionHelper.getInstance().onRequestResult(grantResults, callback);
    }
}
