/*
 * Coroutine context element that catches uncaught exceptions and discards them, so failures in
 * coroutines that carry it are not reported.
 */
package app.screening;

import app.continuation.ContextElement;
import app.continuation.ContextKey;
import app.coroutines.ExceptionHandler;

public final class SilentExceptionHandler extends ContextElement implements ExceptionHandler {
    public SilentExceptionHandler(ContextKey key) {
        super(key);
    }

    // Exceptions are ignored.
    @Override
    public final void handleException(Throwable th) {
    }
}
