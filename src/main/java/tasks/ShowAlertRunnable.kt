package tasks

import android.content.Context
import app.screening.PassiveOverlayAlert

/**
 * Posted on the main thread by [PassiveOverlayAlert.showAlert]: builds the overlay's window
 * parameters, adds the overlay view, fills it in for [mode] (1 unwanted, 5 allowed, else unknown)
 * and hides it again once the phone stops ringing.
 */
class ShowAlertRunnable(
    private val context: Context,
    private val text: String,
    private val mode: Int,
    private val detailText: String?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // The steps run in this order: window parameters, adding the view, filling it in, then
        // watching the call state to hide it.
        PassiveOverlayAlert.loadOverlayParams(context)
        PassiveOverlayAlert.showOverlay(context)
        PassiveOverlayAlert.updateOverlay(mode, text, detailText)
        PassiveOverlayAlert.startCallStateMonitor(context)
    }
}
