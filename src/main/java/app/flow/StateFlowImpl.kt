package app.flow

import app.sharedflow.AbstractSlotFlow
import app.sharedflow.NULL
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A state holder whose collectors each own a [Slot]. Every update marks the
 * slots pending and resumes the collectors that are waiting for a change.
 */
@Suppress("UNCHECKED_CAST")
class StateFlowImpl(initialState: Any?) :
    AbstractSlotFlow<Slot>(), CombinedFlowCollector, SuspendFlow {
    /** Holds [NULL] in place of a null value. */
    private val _state = atomic(initialState)
    /**
     * Even while no update is waking collectors, odd while one is. For example, 0 becomes 1 during
     * wake-up, a concurrent update makes it 3, and the waker finishes at 4.
     */
    var sequence: Int = 0

    override fun createSlot(): Slot = Slot()
    override fun createSlotArray(): Array<Slot?> = arrayOfNulls(2)

    /**
     * Every collector gets the current value first and then each distinct later value. Updates
     * that land while it emits are merged into one.
     */
    override suspend fun collect(collector: FlowCollector): Nothing {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            var oldState: Any? = null
            while (true) {
                val newState = _state.value
                collectorJob?.ensureActive()
                // oldState is null only before the first emit, because a null value is stored as
                // NULL.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // An update that arrived meanwhile is handled without suspending
                if (slot.state.getAndSet(NONE)!! !== PENDING) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        if (!slot.state.compareAndSet(NONE, cont)) cont.resume(Unit)
                    }
                }
            }
        } finally {
            // Runs on cancellation too, so a cancelled collector always releases its slot.
            freeSlot(slot)
        }
    }

    var value: Any?
        get() = _state.value.let { if (it === NULL) null else it }
        set(newValue) {
            val wrapped = newValue ?: NULL
            var curSequence: Int
            var curSlots: Array<Slot?>?
            synchronized(this@StateFlowImpl) {
                // An update equal to the current value, by equals, wakes no one.
                if (_state.value == wrapped) return
                _state.value = wrapped
                curSequence = sequence
                // An odd sequence means another update is already waking the collectors
                if (curSequence and 1 != 0) {
                    sequence = curSequence + 2
                    return
                }
                curSequence++
                sequence = curSequence
                // Collectors are resumed outside the lock, from this snapshot of the slots.
                curSlots = slots
            }
            while (true) {
                curSlots?.forEach { slot ->
                    if (slot != null) {
                        // Mark the slot pending, or resume its collector if it is suspended
                        while (true) {
                            // Slots whose state is null are skipped.
                            val current = slot.state.get() ?: break
                            if (current === PENDING) break
                            if (current === NONE) {
                                if (slot.state.compareAndSet(current, PENDING)) break
                                continue
                            }
                            if (slot.state.compareAndSet(current, NONE)) {
                                (current as CancellableContinuation<Unit>).resume(Unit)
                                break
                            }
                        }
                    }
                }
                // A changed sequence means more updates came in, so the slots are woken again with
                // a fresh snapshot.
                synchronized(this@StateFlowImpl) {
                    val current = sequence
                    if (current == curSequence) {
                        // The sequence returns to even, and no other updater is waking collectors.
                        sequence = curSequence + 1
                        return
                    }
                    curSlots = slots
                    curSequence = current
                }
            }
        }

    /**
     * Never suspends; it behaves like assigning value.
     */
    override suspend fun emit(value: Any?) {
        this.value = value
    }
}
