package tasks

import app.screening.PassiveOverlayAlert

/** Posted on the main thread by [PassiveOverlayAlert.runOnMain]: removes the overlay alert. */
class HideOverlayRunnable(private val kind: Int) : Runnable {
    override fun run() {
        // Must run on the main thread, where the overlay view was added.
        PassiveOverlayAlert.hideOverlay()
    }
}
