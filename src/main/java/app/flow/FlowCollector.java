/*
 * Receives each value a flow emits, as a suspending call.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    public abstract Object emit(Object obj, Continuation continuation);
}
