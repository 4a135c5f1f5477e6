/*
 * Single-use collector slot for a ValueFlow, claimed and freed through an atomic reference.
 */
package app.flow;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import app.flowcore.FlowSlot;
import app.flowcore.FlowSlots;
import app.flowcore.SlotOwner;

public final class TokenLock extends FlowSlot {
    public final AtomicReference owner = new AtomicReference<Object>(null);

    @Override
    public final boolean allocate(SlotOwner slotOwner) {
        ValueFlow flow = (ValueFlow) slotOwner;
        AtomicReference atomicReference = this.owner;
        // A non-null owner means the slot is in use, so allocation fails.
        if (atomicReference.get() != null) {
            return false;
        }
        // The IDLE marker claims the slot and shows that no continuation is parked yet.
        atomicReference.set(FlowMarkers.IDLE);
        return true;
    }

    @Override
    public final Continuation[] release(SlotOwner slotOwner) {
        ValueFlow flow = (ValueFlow) slotOwner;
        // Clearing the reference frees the slot, and the empty array tells the caller that nothing
        // needs resuming.
        this.owner.set(null);
        return FlowSlots.EMPTY;
    }
}
