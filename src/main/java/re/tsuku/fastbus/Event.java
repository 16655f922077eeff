package re.tsuku.fastbus;

/**
 * Base type for events.
 *
 * <p>Events in FastBus do not require any API method implementations.</p>
 *
 */
public interface Event {
}
