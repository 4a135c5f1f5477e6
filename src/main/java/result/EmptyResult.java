package result;

import kotlin.Unit;

/** Kotlin's Unit, the value a Java lambda body returns to Kotlin. */
public final class EmptyResult {
    /**
     * This is the same object as Unit.INSTANCE, so Kotlin code that compares by identity still
     * matches.
     */
    public static final Unit INSTANCE = Unit.INSTANCE;

    private EmptyResult() {
    }
}
