package re.tsuku.fastbus;

/**
 * A handle to remove a subscription.
 *
 */
@FunctionalInterface
public interface Subscription {

    /**
     * Removes this subscription.
     */
    void unsubscribe();
}
