package re.tsuku.fastbus;

/**
 * Listener for events of type T.
 *
 * @param <T> the type of the event
 *
 */
@FunctionalInterface
public interface Listener<T extends Event> {

    /**
     * Called with an event.
     *
     * @param event the event instance
     */
    void call(T event);
}
