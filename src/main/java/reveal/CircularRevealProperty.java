/*
 * Animatable property named circularReveal that reads and writes a widget's RevealInfo, so an
 * animator can drive the reveal through CircularRevealWidget's getter and setter.
 */
package reveal;

import android.util.Property;

public final class CircularRevealProperty extends Property {
    public static final CircularRevealProperty REVEAL_INFO = new CircularRevealProperty(RevealInfo.class, "circularReveal");

    public CircularRevealProperty(Class type, String name) {
        super(type, name);
    }

    @Override // android.util.Property
    public final Object get(Object object) {
        // Any target that is not a CircularRevealWidget throws ClassCastException.
        return ((CircularRevealWidget) object).getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(Object object, Object value) {
        ((CircularRevealWidget) object).setRevealInfo((RevealInfo) value);
    }
}
