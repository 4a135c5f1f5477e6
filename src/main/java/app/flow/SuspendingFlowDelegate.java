/*
 * Wraps a ValueFlow and forwards collection to it.
 */
package app.flow;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

public final class SuspendingFlowDelegate implements SuspendFlowable, SuspendFlow {
    public final ValueFlow delegate;

    public SuspendingFlowDelegate(ValueFlow delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // The delegate's own return value is ignored, and the call always reports
        // COROUTINE_SUSPENDED to its caller.
        this.delegate.collect(flowCollector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
