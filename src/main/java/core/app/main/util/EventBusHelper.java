package core.app.main.util;

import com.pelmevex.app268747.MyApplication;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

/**
 * Puts screens on the app's event bus (MyApplication.getBus()) and takes them off it. A screen
 * already on the bus is not registered again (the bus would throw), and one not on it is not
 * unregistered. A screen with no onEvent handler has nothing to receive: the bus refuses it (it
 * throws), so it stays off the bus.
 */
public final class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus bus = MyApplication.getBus();
        // Checked first because registering the same subscriber twice throws.
        if (!bus.isRegistered(subscriber)) {
            try {
                bus.register(subscriber);
            } catch (EventBusException noHandler) {
                // no public onEvent* method: nothing to deliver to this subscriber
            }
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = MyApplication.getBus();
        // Guarded so a screen can call this on every teardown, even when it was never registered.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
