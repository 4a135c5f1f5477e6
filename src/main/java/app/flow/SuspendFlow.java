/*
 * Source that pushes its values into a given collector.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface SuspendFlow {
    public abstract Object collect(FlowCollector flowCollector, Continuation continuation);
}
