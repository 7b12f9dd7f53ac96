package app.exceptions;

/** Exception excluding cause from the stack trace. */
public final class NoCauseException extends Exception {
    /**
     * @param message The message.
     */
    public NoCauseException(String message) {
        super(message);
    }

    /**
     * Returning null hides any cause from getCause callers and from printed stack traces.
     */
    @Override
    public final Throwable getCause() {
        // Force no cause.
        return null;
    }
}
