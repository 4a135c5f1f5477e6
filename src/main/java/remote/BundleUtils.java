package remote;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** androidx.core's bundleOf, as Java callers name it. */
public final class BundleUtils {
    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // Each pair becomes one entry, and a later pair with the same key replaces an earlier one.
        return BundleKt.bundleOf(pairs);
    }
}
