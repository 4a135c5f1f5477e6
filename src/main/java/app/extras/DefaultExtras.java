/*
 * Shared DEFAULT instance, built with argument 2, that CopiedExtras copies from.
 */
package app.extras;

import f0.v_2;

public final class DefaultExtras extends v_2 {

    public static final DefaultExtras DEFAULT = new DefaultExtras(2);

    public DefaultExtras(int i) {
        super(i);
    }
}
