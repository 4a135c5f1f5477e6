/*
 * Makes the overlay that PassiveOverlayAlert shows draggable. DOWN records where the finger and
 * window start, MOVE shifts the window once the finger passes the slop, and UP after a drag saves
 * the position to the "Settings" preferences as alertX and alertY. Taps are not consumed, so they
 * still reach the view.
 */
package app.screening;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.ref.Reference;

import checks.Checks;

public final class DraggableOverlayTouchListener implements View.OnTouchListener {
    public final Context context;
    public boolean dragging;
    public int startParamX;
    public int startParamY;
    public float startRawX;
    public float startRawY;
    /**
     * Distance in pixels a finger must travel on either axis before a move counts as a drag.
     */
    public final int touchSlop;

    public DraggableOverlayTouchListener(Context context, int touchSlop) {
        this.touchSlop = touchSlop;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj;
        Checks.paramNotNull("v", view);
        Checks.paramNotNull("e", motionEvent);
        // Without overlay params the listener handles nothing and returns false.
        WindowManager.LayoutParams layoutParams = PassiveOverlayAlert.overlayParams;
        if (layoutParams != null) {
            int actionMasked = motionEvent.getActionMasked();
            if (actionMasked != MotionEvent.ACTION_DOWN) {
                if (actionMasked != MotionEvent.ACTION_UP) {
                    if (actionMasked == MotionEvent.ACTION_MOVE) {
                        // Offsets come from raw screen coordinates, so they do not shift as the
                        // window moves under the finger. Example: start 100, now 130, slop 8 gives
                        // dx 30, which starts a drag, and a start x of 20 becomes 50.
                        int dx = (int) (motionEvent.getRawX() - this.startRawX);
                        int dy = (int) (motionEvent.getRawY() - this.startRawY);
                        // Once started, a drag lasts until the next DOWN resets the flag.
                        if (!this.dragging && (Math.abs(dx) > this.touchSlop || Math.abs(dy) > this.touchSlop)) {
                            this.dragging = true;
                        }
                        if (this.dragging) {
                            layoutParams.x = this.startParamX + dx;
                            layoutParams.y = this.startParamY + dy;
                            Handler handler = PassiveOverlayAlert.mainHandler;
                            Reference reference = PassiveOverlayAlert.overlayViewRef;
                            // If the view is gone, only the params change and no window update is
                            // made.
                            if (reference != null) {
                                obj = reference.get();
                            } else {
                                obj = null;
                            }
                            View overlayView = (View) obj;
                            if (overlayView != null) {
                                try {
                                    PassiveOverlayAlert.getWindowManager(this.context).updateViewLayout(overlayView, layoutParams);
                                } catch (Throwable unused) {
                                    // Failures to move the overlay are ignored.
                                }
                            }
                            // Consuming the move marks the gesture as a drag rather than a tap.
                            return true;
                        }
                    }
                } else if (this.dragging) {
                    // The position is saved only when a drag ends, so a plain tap leaves the
                    // stored values alone. apply writes in the background.
                    this.context.getSharedPreferences("Settings", 0).edit().putInt("alertX", layoutParams.x).putInt("alertY", layoutParams.y).apply();
                    return true;
                }
            } else {
                // DOWN captures both start points and returns false, so the view still gets the
                // touch.
                this.startParamX = layoutParams.x;
                this.startParamY = layoutParams.y;
                this.startRawX = motionEvent.getRawX();
                this.startRawY = motionEvent.getRawY();
                this.dragging = false;
            }
        }
        return false;
    }
}
