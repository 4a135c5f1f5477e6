package app.extras;

/**
 * Holds the extras object as given, without copying or checking it.
 */
public final class ExtrasHolder {
    public final x8.c_2 extras;

    public ExtrasHolder(x8.c_2 extras) {
        this.extras = extras;
    }
}
