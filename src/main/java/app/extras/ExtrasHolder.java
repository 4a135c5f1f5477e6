/*
 * Wraps one Kotlin KClass reference in a final field.
 */
package app.extras;

public final class ExtrasHolder {
    public final kotlin.reflect.KClass extras;

    public ExtrasHolder(kotlin.reflect.KClass extras) {
        this.extras = extras;
    }
}
