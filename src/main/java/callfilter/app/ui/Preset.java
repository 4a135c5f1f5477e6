package callfilter.app.ui;

/**
 * Some presets for the interface.
 *
 */
public enum Preset {
    /**
     * Reordering constants changes their ordinal values and the order values() returns.
     */
    SAFE,
    HARD,
    COMMUNITY_FIRST
}
