// Stand-in for AndroidEventBus (org.simple.eventbus; not served here): events posted with a tag reach the
// methods marked @Subscriber(tag = ...) of registered objects whose one parameter takes the event.
package org.simple.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                Subscriber mark = m.getAnnotation(Subscriber.class);
                if (mark != null && mark.tag().equals(tag) && m.getParameterTypes().length == 1
                        && (event == null || m.getParameterTypes()[0].isInstance(event))) {
                    try {
                        // The method runs at once on the posting thread, whereas AndroidEventBus
                        // delivers on the main thread by default.
                        m.invoke(s, event);
                    } catch (Exception e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
