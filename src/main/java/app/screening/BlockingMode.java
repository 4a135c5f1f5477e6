/*
 * Four named blocking modes, declared in this order.
 */
package app.screening;

public enum BlockingMode {
    NONE,
    ALL,
    SOFT,
    ALLOW_SELECTED
}
