// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot.
package app.flowcore;

import kotlin.coroutines.Continuation;

public abstract class FlowSlot {
    public abstract boolean allocate(SlotOwner owner);

    public abstract Continuation[] release(SlotOwner owner);
}
