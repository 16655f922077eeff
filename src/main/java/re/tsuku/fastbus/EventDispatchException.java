package re.tsuku.fastbus;

/**
 * Thrown when event dispatch fails.
 *
 */
public final class EventDispatchException extends RuntimeException {

    /**
     * Creates an exception with the given message and cause.
     *
     * @param message the detail message
     * @param cause the underlying cause
     */
    public EventDispatchException(final String message, final Throwable cause) {
        // Chains the underlying failure as the cause so its stack trace stays visible.
        super(message, cause);
    }

}
