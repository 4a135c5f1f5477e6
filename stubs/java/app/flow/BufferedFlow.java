// Stand-in for kotlinx.coroutines.flow.SharedFlowImpl: the buffer members SlotDisposable and SlotResumer use.
package app.flow;

import kotlin.coroutines.Continuation;
import app.flowcore.SlotOwner;

public abstract class BufferedFlow extends SlotOwner {
    public Object[] entries;
    public long replayIndex;
    public long minCollectorIndex;

    public abstract long headIndex();

    public abstract void compactBuffer();

    public abstract Continuation[] releaseIndex(long index);
}
