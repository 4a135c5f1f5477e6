package callfilter.app.services;

/**
 * Action to take on a call.
 */
public enum Action {
    /** Allow the call. */
    ALLOW,
    /** Block the call. */
    BLOCK,
    /** Take no action. */
    NONE,
}
