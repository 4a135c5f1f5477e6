/*
 * Modes whose names RadioChangeListener saves under the int_block_mode preference key.
 */
package app.compat;

public enum IntBlockMode {
    NONE,
    ALL,
    SOFT,
    ALLOW_SELECTED
}
