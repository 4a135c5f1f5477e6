// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler as app.screening.SilentExceptionHandler names it (one-argument form).
package app.coroutines;

public interface ExceptionHandler {
    void handleException(Throwable th);
}
