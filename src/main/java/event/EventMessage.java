package event;

import android.os.Bundle;

/**
 * What is posted on the event bus: an action name and an optional Bundle of extras. Immutable.
 * Callers read the action under several names (getAction, getType, getKey, getName, getTag,
 * getCode, getMessage) and the extras as getBundle, getData or getParams; each group returns the
 * same value.
 */
public class EventMessage {

    private final String action;
    private final Bundle bundle;

    /**
     * @param action what happened, e.g. "refresh" or "area"
     * @param bundle extras for the receivers, may be null
     */
    public EventMessage(String action, Bundle bundle) {
        this.action = action;
        this.bundle = bundle;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return action;
    }

    public String getKey() {
        return action;
    }

    public String getName() {
        return action;
    }

    public String getTag() {
        return action;
    }

    public String getCode() {
        return action;
    }

    public String getMessage() {
        return action;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Bundle getData() {
        return bundle;
    }

    public Bundle getParams() {
        return bundle;
    }

    @Override
    public String toString() {
        return "EventMessage{action='" + action + "', bundle=" + bundle + '}';
    }
}
