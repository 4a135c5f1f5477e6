package autostart

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.billing.DeviceManufacturer
import app.compat.AutostartClickListener
import callfilter.app.OptimizationActivity
import platform.ServiceState

/** The optimisation screen's system-settings actions. */
object AutostartHelper {
    /** The phone's maker among those with a known autostart screen, or null. */
    fun findVendor(): DeviceManufacturer? = ServiceState.detectVendor()

    /** Tries the vendor's autostart screens in order; when none opens, shows where to find it. */
    fun openVendorAutostart(context: Context) {
        var c = context
        // Unwraps ContextWrapper layers until the OptimizationActivity is found. Any other chain
        // ends the loop, and the cast below throws.
        while (c !is OptimizationActivity && c is ContextWrapper) c = c.baseContext
        AutostartClickListener(c as OptimizationActivity, 1).onClick(null)
    }

    /** Asks the system to exempt the app from battery optimisation. */
    @SuppressLint("BatteryLife")
    fun removeBatteryRestriction(context: Context) {
        // The system shows its own confirm dialog. The intent needs the
        // REQUEST_IGNORE_BATTERY_OPTIMIZATIONS permission declared.
        context.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + context.packageName))
        )
    }
}
