// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement as app.screening.SilentExceptionHandler names it.
package app.continuation;

public abstract class ContextElement {
    private final ContextKey key;

    protected ContextElement(ContextKey key) {
        this.key = key;
    }
}
