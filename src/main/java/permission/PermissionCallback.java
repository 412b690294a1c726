/*
 * A callback pair reporting whether a permission request was granted or denied.
 */
package permission;

public interface PermissionCallback {
    /**
     * 授权成功
     */
    void onGranted();

    /**
     * 授权失败
     */
    void onDenied();
}
