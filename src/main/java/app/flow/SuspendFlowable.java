/*
 * Marker subtype of SuspendFlow that declares no members.
 */
package app.flow;

public interface SuspendFlowable extends SuspendFlow {
}
