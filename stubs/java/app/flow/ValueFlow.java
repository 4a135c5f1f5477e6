// Stand-in for kotlinx.coroutines.flow.StateFlowImpl: a slot owner that is collected.
package app.flow;

import app.flowcore.SlotOwner;

public abstract class ValueFlow extends SlotOwner implements SuspendFlow {
}
