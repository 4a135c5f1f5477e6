// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES.
package app.flowcore;

import kotlin.coroutines.Continuation;

public final class FlowSlots {
    public static final Continuation[] EMPTY = new Continuation[0];

    private FlowSlots() {
    }
}
