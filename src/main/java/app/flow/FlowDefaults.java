package app.flow;

import app.coroutinecore.SystemProps;

/**
 * Holds the default flow concurrency setting.
 */
public abstract class FlowDefaults {
    public static final int defaultConcurrency;

    static {
        // Stays 0; the property read below is discarded.
        defaultConcurrency = 0;
        // The property is read, but its value is not kept.
        SystemProps.readInt("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
