/*
 * Collector slot for a BufferedFlow that tracks the buffer index the collector reads next and the
 * continuation it waits on.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import app.flowcore.FlowSlot;
import app.flowcore.SlotOwner;

public final class SlotResumer extends FlowSlot {
    public CancellableContinuation continuation;
    public long index;

    @Override
    public final boolean allocate(SlotOwner slotOwner) {
        BufferedFlow bufferedFlow = (BufferedFlow) slotOwner;
        // An index of zero or more means the slot is already taken, so allocation fails.
        if (this.index >= 0L) {
            return false;
        }
        // A new collector starts at the replay index, and the flow's minimum collector index is
        // lowered to match when needed.
        long start = bufferedFlow.replayIndex;
        if (start < bufferedFlow.minCollectorIndex) {
            bufferedFlow.minCollectorIndex = start;
        }
        this.index = start;
        return true;
    }

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        BufferedFlow bufferedFlow = (BufferedFlow) slotOwner;
        long released = this.index;
        // Resetting the index to -1 marks the slot free for the next allocate call.
        this.index = -1L;
        this.continuation = null;
        // The buffer returns the continuations that can resume now that this index no longer holds
        // values back.
        return bufferedFlow.releaseIndex(released);
    }
}
