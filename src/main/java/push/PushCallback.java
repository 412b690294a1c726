package push;

/**
 * Told when turning push notifications off or on has succeeded.
 */
public interface PushCallback {

    void onSuccess();
}
