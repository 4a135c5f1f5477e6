/*
 * Lets the user drag a floating alert window by touch, then either saves its new position or
 * removes the window. On ACTION_DOWN the window's layout position and the raw touch point are
 * recorded. On each ACTION_MOVE the finger's offset from that point is added to the recorded
 * position, and the window is laid out again through the window manager. On ACTION_UP the recorded
 * start y is compared with the current y to choose between saving the position and removing the
 * window.
 */
package app.screening

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import callfilter.app.R
import callfilter.app.services.AlertService
import kotlin.jvm.internal.Ref

/**
 * Custom touch listener to handle dragging and tap behavior.
 * Manages internal state for drag tracking and persists position changes.
 */
class AlertDragListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val windowManager: WindowManager,
    private val viewRef: Ref.ObjectRef<View>,
    private val alertService: AlertService
) : View.OnTouchListener {
    /**
     * Window position captured at ACTION_DOWN; moves are measured from it, and ACTION_UP compares
     * its y with the current one.
     */
    private var startX: Int = 0
    private var startY: Int = 0
    private var touchStartX: Float = 0F
    private var touchStartY: Float = 0F
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = layoutParams.x
                startY = layoutParams.y
                touchStartX = event.rawX
                touchStartY = event.rawY
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: start x 100, touch down at raw x 50 and finger now at 80 gives x 100 +
                // 30 = 130.
                layoutParams.x = startX + (event.rawX - touchStartX).toInt()
                layoutParams.y = startY + (event.rawY - touchStartY).toInt()
                windowManager.updateViewLayout(viewRef.element, layoutParams)
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Only vertical change is checked, so a drag that moves purely sideways reaches
                // the else branch and removes the window.
                if (startY != layoutParams.y) {
                    // The start is reset to the saved position so a later up without movement
                    // compares against it.
                    startX = layoutParams.x
                    startY = layoutParams.y
                    // The position is stored in the Settings preferences, and apply() writes it in
                    // the background.
                    alertService.applicationContext.getSharedPreferences("Settings", Context.MODE_PRIVATE)
                        ?.edit()?.apply {
                            putInt("alertX", startX)
                            putInt("alertY", startY)
                            apply()
                        }
                    Toast.makeText(
                        alertService.applicationContext,
                        alertService.getString(R.string.pas_ToastXYSaved), Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    viewRef.element.visibility = View.GONE
                    windowManager.removeView(viewRef.element)
                }
                return false
            }
        }
        return false
    }
}
