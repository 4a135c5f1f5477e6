// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES.
package app.flowcore;

import app.continuation.Resumable;

public final class FlowSlots {
    public static final Resumable[] EMPTY = new Resumable[0];

    private FlowSlots() {
    }
}
