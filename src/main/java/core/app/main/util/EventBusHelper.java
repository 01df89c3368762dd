package core.app.main.util;

import com.pelmevex.app268747.MyApplication;

import de.greenrobot.event.EventBus;

/**
 * Puts screens on the app's event bus (MyApplication.getBus()) and takes them off it. A screen
 * already on the bus is not registered again (the bus would throw), and one not on it is not
 * unregistered.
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
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus bus = MyApplication.getBus();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }
}
