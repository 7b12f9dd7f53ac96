package app.exceptions;

import app.errors.AppException;

/**
 * Exception carrying a message.
 */
public final class ErrorMessageException extends AppException {

    /**
     * Constructor.
     *
     * @param message The message.
     */
    public ErrorMessageException(String message) {
        // The message goes to AppException unchanged, and this class adds no state.
        super(message);
    }
}
