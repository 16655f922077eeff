/*
 * Delivers events to the @Subscribe methods and listener fields of subscribed objects, filtered by
 * event type. subscribe files wrappers by priority and returns a handle that removes them; post
 * walks priorities in ascending order.
 */
package re.tsuku.fastbus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * Typed event bus.
 *
 */
public final class FastBus {

    /**
     * TreeMap iteration visits lower Subscribe values first, and emptied buckets are never
     * removed.
     */
    private final TreeMap<Integer, List<Listener<Event>>> listeners = new TreeMap<>();

    public Subscription subscribe(final Object owner) {
        final List<Listener<Event>> added = new ArrayList<>();
        Stream.of(owner.getClass().getDeclaredMethods(), owner.getClass().getDeclaredFields()).flatMap(Stream::of).forEach(member -> {
            final Subscribe subscribe = member.getAnnotation(Subscribe.class);
            if (subscribe != null) {
                member.setAccessible(true);
                // A method takes its event type from its first parameter; a field takes it from
                // its first type argument, e.g. Event for Listener<Event>.
                final Class<?> type = member instanceof Method ? ((Method) member).getParameterTypes()[0]
                        : (Class<?>) ((ParameterizedType) ((Field) member).getGenericType()).getActualTypeArguments()[0];
                final Listener<Event> listener = event -> call(owner, member, type, event);
                listeners.computeIfAbsent(subscribe.value(), priority -> new ArrayList<>()).add(listener);
                added.add(listener);
            }
        });
        // Removes this call's listeners from every bucket.
        return () -> listeners.values().forEach(list -> list.removeAll(added));
    }

    public void post(final Event event) {
        // A bucket is copied only when reached, so an unsubscribe during dispatch skips later
        // buckets but not the current one.
        new ArrayList<>(listeners.values()).forEach(list -> new ArrayList<>(list).forEach(listener -> listener.call(event)));
    }

    private static void call(final Object owner, final Object member, final Class<?> type, final Event event) {
        try {
            // Non-matching events are ignored; a field is read on each call, so reassigning it
            // takes effect.
            if (member instanceof Method && type.isInstance(event)) {
                ((Method) member).invoke(owner, event);
            } else if (type.isInstance(event)) {
                ((Listener<Event>) ((Field) member).get(owner)).call(event);
            }
        } catch (final ReflectiveOperationException exception) {
            // Wraps the cause, which for invoke is what the target threw.
            throw new EventDispatchException("Failed to call " + member, exception.getCause());
        }
    }
}
