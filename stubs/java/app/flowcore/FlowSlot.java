// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot.
package app.flowcore;

import app.continuation.Resumable;

public abstract class FlowSlot {
    public abstract boolean allocate(SlotOwner owner);

    public abstract Resumable[] release(SlotOwner owner);
}
