/*
 * Joins the flow source and collector interfaces into one type.
 */
package app.flow;

public interface CombinedFlowCollector extends SuspendFlowable, SuspendFlow, FlowCollector {
}
