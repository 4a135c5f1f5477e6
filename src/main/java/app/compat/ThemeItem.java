/*
 * Value type that pairs a theme's display label with the key stored as the theme choice, with
 * equality and hash code taken over both fields.
 */
package app.compat;

import checks.Checks;

public final class ThemeItem {
    public final String label;
    public final String key;

    public ThemeItem(String label, String key) {
        this.label = label;
        this.key = key;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThemeItem)) {
            return false;
        }
        ThemeItem themeItem = (ThemeItem) obj;
        if (!Checks.areEqual(this.label, themeItem.label)) {
            return false;
        }
        return Checks.areEqual(this.key, themeItem.key);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Both fields must be non-null here. The hash is 31 × label hash + key hash, so items
        // equal under equals hash alike.
        return this.key.hashCode() + (this.label.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ThemeItem(label=" + this.label + ", key=" + this.key + ")";
    }
}
