package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a required child view by id for the hand-written bindings; null when it is missing. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Returns null when no view has the id. The cast is unchecked, so a wrong type fails only
     * where the result is used.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * This and find give the same result as findChildViewById.
     */
    public static <T extends View> T findChildById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
