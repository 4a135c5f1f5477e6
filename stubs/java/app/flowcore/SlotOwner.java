// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlow, the owner of collector slots; a type only here.
package app.flowcore;

public abstract class SlotOwner {
}
