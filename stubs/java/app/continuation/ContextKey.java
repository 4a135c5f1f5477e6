// Stand-in for kotlin.coroutines.CoroutineContext.Key as app.screening.SilentExceptionHandler names it; a type only.
package app.continuation;

public interface ContextKey {
}
