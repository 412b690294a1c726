package event;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's entry to the event bus. Both accessors hand out greenrobot's default bus, the one the
 * base activities and fragments register with, so a post here reaches their @Subscribe methods.
 */
public final class EventBus2 {

    private EventBus2() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
