/*
 * Maps a click to an action by the index given at construction: index 0 goes to handleClick, while
 * index 1 and every other index call PassiveOverlayAlert.runOnMain in the same way.
 */
package app.compat;

import android.view.View;

import app.screening.PassiveOverlayAlert;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                handleClick(view);
                return;
            case 1:
                PassiveOverlayAlert.runOnMain();
                return;
            default:
                PassiveOverlayAlert.runOnMain();
                return;
        }
    }

    private final void handleClick(View view) {
    }
}
