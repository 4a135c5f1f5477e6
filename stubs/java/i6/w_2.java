// Stand-in for appcompat's TintTypedArray (library-restricted): the wrapped TypedArray (m) and its colour-list read (q).
package i6;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

public class w_2 {
    public Object m;

    /**
     * Reads the TypedArray directly; appcompat's first resolves the colour through
     * AppCompatResources.
     */
    public ColorStateList q(int index) {
        return ((TypedArray) m).getColorStateList(index);
    }
}
