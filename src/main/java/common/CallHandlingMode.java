package common;

import java.util.Arrays;
import java.util.List;

/**
 * How a blocked call is answered; "call_handling_mode" in the "Settings" preferences holds the
 * value, which ModuleScreeningService turns into its call response. Also named
 * app.compat.CallHandlingMode (RadioChangeListener imports this one).
 */
public enum CallHandlingMode {
    BLOCK_QUIETLY("block_quietly"),
    DECLINE("decline"),
    SILENCE_ALLOW("silence_allow");

    /**
     * Declaration order and fixed size: Arrays.asList rejects add and remove.
     */
    public static final List<CallHandlingMode> entries = Arrays.asList(values());

    /**
     * The string kept under "call_handling_mode"; editing one stops stored settings from matching
     * it.
     */
    public final String value;

    CallHandlingMode(String value) {
        this.value = value;
    }
}
