/*
 * Animatable Integer property that exposes a CircularRevealWidget's scrim color under the name
 * circularRevealScrimColor.
 */
package reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {
    public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public ScrimColorProperty(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object object) {
        return ((CircularRevealWidget) object).getCircularRevealScrimColor();
    }

    /**
     * The Integer is unboxed on the way in, so a null value throws NullPointerException.
     */
    @Override // android.util.Property
    public final void set(Object object, Object value) {
        ((CircularRevealWidget) object).setCircularRevealScrimColor((Integer) value);
    }
}
