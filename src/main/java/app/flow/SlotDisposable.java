/*
 * Lets a suspended emitter withdraw its value from a BufferedFlow once the emitter is cancelled.
 * The work runs under the buffer's lock, and the slot is cleared only if the entry has not yet
 * been consumed or replaced.
 */
package app.flow;

import checks.Checks;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public final class SlotDisposable implements DisposableHandle {
    public final BufferedFlow buffer;
    public final CancellableContinuation continuation;
    public final long index;
    public final Object value;

    public SlotDisposable(BufferedFlow buffer, long index, Object value, CancellableContinuation continuation) {
        this.buffer = buffer;
        this.index = index;
        this.value = value;
        this.continuation = continuation;
    }

    @Override
    public final void dispose() {
        BufferedFlow bufferedFlow = this.buffer;
        synchronized (bufferedFlow) {
            // Indices below the head have already left the buffer, so they hold nothing to clear.
            if (this.index >= bufferedFlow.headIndex()) {
                Object[] entries = bufferedFlow.entries;
                Checks.notNull(entries);
                // Only clear the entry while it still holds this emitter.
                if (entries[((int) this.index) & (entries.length - 1)] == this) {
                    FlowMarkers.setAt(entries, this.index, FlowMarkers.EMPTY);
                    // Compacting after the entry is cleared lets the buffer drop the gap left by
                    // the withdrawn value.
                    bufferedFlow.compactBuffer();
                }
            }
        }
    }
}
