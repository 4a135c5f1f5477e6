package app.flow;

import app.coroutinecore.SystemProps;

/**
 * Holds the default flow concurrency setting.
 */
public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        // The property's value, 16 when it is unset or out of range.
        defaultConcurrency = SystemProps.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
