package app.flow;

import app.continuation.Resumable;

/**
 * Receives each value a flow produces.
 */
public interface FlowCollector {
    public abstract Object emit(Object obj, Resumable continuation);
}
