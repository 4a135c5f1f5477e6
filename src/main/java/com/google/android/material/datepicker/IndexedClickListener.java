package com.google.android.material.datepicker;

import android.app.Activity;
import android.view.View;

/** Click listener whose kind picks the action; kind 14: UnsafeSettings' button36 closes the screen. */
public final class IndexedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public IndexedClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Only kind 14 acts, and its owner must be an Activity or the cast throws. Every other
        // kind does nothing.
        if (kind == 14) {
            ((Activity) owner).finish();
        }
    }
}
