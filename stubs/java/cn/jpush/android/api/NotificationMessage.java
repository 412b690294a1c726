// Stand-in for JPush (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification as JPushMessageReceiver hands it over. */
public class NotificationMessage implements Serializable {

    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    /** The JSON extras the sender attached. */
    public String notificationExtras;
}
