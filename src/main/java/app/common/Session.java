/*
 * Keeps one process-wide Session, created lazily with double-checked locking on a volatile field,
 * that stores a token and an enabled flag. The setters overwrite these values and the getters
 * return them; the token is null until it is set.
 */
package app.common;

public class Session {
    private static volatile Session instance;
    private boolean enabled;
    private String token;

    private Session() {
    }

    public static Session getInstance() {
        if (instance == null) {
            synchronized (Session.class) {
                if (instance == null) {
                    instance = new Session();
                }
            }
        }

        return instance;
    }

    public String getToken() {
        return token;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
