package app.flow;

import app.continuation.Resumable;

/**
 * A flow that pushes its values into the given collector.
 */
public interface SuspendFlow {
    public abstract Object collect(FlowCollector flowCollector, Resumable continuation);
}
