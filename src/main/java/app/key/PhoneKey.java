/*
 * Key that pairs a Phone with a label for use in hash-based collections. The constructor stores a
 * hash over phone, Marker.INSTANCE and label. equals decides on phone and label, with
 * null-tolerant Objects.equal.
 */
package app.key;

import java.util.Arrays;

import phones.Phone;
import util.Marker;
import com.google.common.base.Objects;

public final class PhoneKey {
    public final int hash;
    public final String label;
    public final Phone phone;

    public PhoneKey(Phone phone, String label) {
        this.phone = phone;
        this.label = label;
        // The hash is fixed here. If the phone's own hashCode changes later, the key keeps the old
        // value, and hash-map lookups with an equal new key may miss it.
        this.hash = Arrays.hashCode(new Object[]{phone, Marker.INSTANCE, label});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj != this) {
                if (!(obj instanceof PhoneKey)) {
                    return false;
                }
                PhoneKey phoneKey = (PhoneKey) obj;
                if (!Objects.equal(this.phone, phoneKey.phone)) {
                    return false;
                }
                Marker marker = Marker.INSTANCE;
                if (!Objects.equal(marker, marker) || !Objects.equal(this.label, phoneKey.label)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
