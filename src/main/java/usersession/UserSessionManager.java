/*
 * Keeps the signed-in user's session in one lazily created instance that holds the user record in
 * memory. Local storage backs it with strings for the tokens and the JSON-serialized user. Reads
 * fill the memory copy on first use, saves update memory, the push alias and storage, and clearing
 * blanks them all.
 */
package usersession;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calreren.ztb.common.contract.UserInfo;

import push.PushHelper;

import utils.SpUtils;

import com.google.gson.Gson;

/**
 * 用户会话管理，作为持久化保存和反序列化的集成入口。
 */
public class UserSessionManager {
    private static volatile UserSessionManager instance;

    public static UserSessionManager getInstance() {
        // Double-checked locking: the volatile field lets this unlocked check see only a fully
        // built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (instance == null) {
            synchronized (UserSessionManager.class) {
                if (instance == null) {
                    instance = new UserSessionManager();
                }
            }
        }
        return instance;
    }

    private UserInfo userInfo;

    public void clearSession(Context context) {
        // Dropping the memory copy first makes the next getUserInfo read storage again instead of
        // returning the previous user.
        userInfo = null;
        PushHelper.deleteAlias(context);
        SpUtils.putString(context, "sp_user_token", "");
        SpUtils.putString(context, "sp_refresh_token", "");
        SpUtils.putString(context, "sp_user_info", "");
        SpUtils.putString(context, "sp_miniprogram_auth1", "");
        SpUtils.putString(context, "sp_miniprogram_auth2", "");
        SpUtils.putString(context, "sp_miniprogram_auth3", "");
        SpUtils.putString(context, "sp_miniprogram_auth4", "");
    }

    /**
     * 获取UserToken
     */
    public String getToken(Context context) {
        return SpUtils.getString(context, "sp_user_token");
    }

    /**
     * 获取用户信息（首次从本地反序列化后缓存在内存中）
     */
    public UserInfo getUserInfo(Context context) {
        if (userInfo == null) {
            userInfo = new Gson().fromJson(SpUtils.getString(context, "sp_user_info"), new TypeToken<UserInfo>() {
            }.getType());
        }
        return userInfo;
    }

    public boolean isLoggedIn(Context context) {
        return !TextUtils.isEmpty(getToken(context)) && getUserInfo(context) != null;
    }

    /**
     * 保存用户信息并持久化
     */
    public void saveUserInfo(Context context, UserInfo userInfo) {
        // userInfo must be non-null, since its user id is read for the push alias.
        this.userInfo = userInfo;
        PushHelper.setAlias(context, userInfo.getUserId());
        SpUtils.putString(context, "sp_user_info", new Gson().toJson(userInfo));
    }

    /**
     * 保存当前用户信息并持久化
     */
    public void saveCurrentUserInfo(Context context) {
        // Writes back the cached object, so edits made to the instance returned by getUserInfo
        // become persisted.
        SpUtils.putString(context, "sp_user_info", new Gson().toJson(userInfo));
    }

}
