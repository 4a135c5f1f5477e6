package callfilter.app.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.compat.ApiCompat
import app.screening.AlertDragListener
import callfilter.app.R
import kotlin.jvm.internal.Ref

/**
 * The passive-mode alert that ScreeningService starts for a screened call: a foreground service
 * that lays the alert_frame overlay over the screen ("text" the caller's category, "type" 1 unwanted
 * or 5 allowed, "who" a name that replaces the status line). The user drags it (the position is kept
 * as alertX/alertY) or taps it away; the service stops once the overlay is gone.
 */
class AlertService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent gives empty text and type 0, which shows the question icon and the
        // not-defined status.
        val text = intent?.getStringExtra("text") ?: ""
        val type = intent?.getIntExtra("type", 0) ?: 0
        val who = intent?.getStringExtra("who") ?: ""
        // Channels exist only from API 26. Creating an existing channel id again does not add a
        // second one, so this is safe on every start.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel("Notifications", "Notifications", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(this, "Notifications")
            .setSmallIcon(R.drawable.ic_phone_cancel).setContentTitle(text).build()
        // Going foreground comes before the overlay check, so it also happens on the path that
        // stops at once.
        if (Build.VERSION.SDK_INT >= 34) ApiCompat.startForegroundCompat(this, notification)
        else startForeground(1, notification)
        // Without the overlay permission the window could not be added. The service stops instead,
        // and no alert is shown.
        if (!Settings.canDrawOverlays(this)) {
            stopSelf()
            return START_NOT_STICKY
        }
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val prefs = getSharedPreferences("Settings", MODE_PRIVATE)
        // TYPE_PHONE is used only below API 26, where TYPE_APPLICATION_OVERLAY does not exist.
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        @Suppress("DEPRECATION")
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= 26) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        params.gravity = Gravity.TOP or Gravity.START
        // This is the position last saved after a drag. The defaults apply until the first drag.
        params.x = prefs.getInt("alertX", 0)
        params.y = prefs.getInt("alertY", -300)
        // The view goes in a Ref so that AlertDragListener holds the same holder the service
        // fills.
        val view = Ref.ObjectRef<View>()
        view.element = LayoutInflater.from(this).inflate(R.layout.alert_frame, null)
        view.element.findViewById<TextView>(R.id.textView_name)?.text = text
        // Any type other than 1 or 5, including a missing one (0), gets the question icon.
        val (icon, status) = when (type) {
            1 -> R.drawable.ic_negative to R.string.pas_UnwantedCall
            5 -> R.drawable.ic_positive to R.string.pas_AllowedCall
            else -> R.drawable.ic_question to R.string.pas_NotDefCall
        }
        view.element.findViewById<ImageView>(R.id.imageView_status)?.setImageResource(icon)
        view.element.findViewById<TextView>(R.id.textView21)?.text = if (who.isNotBlank()) who else getString(status)
        view.element.setOnTouchListener(AlertDragListener(params, windowManager, view, this))
        // Removing the overlay from the window stops the service, so the service lives only as
        // long as the alert.
        view.element.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = stopSelf()
        })
        windowManager.addView(view.element, params)
        // START_NOT_STICKY means the system does not recreate the service after a kill, so an old
        // alert is not shown again.
        return START_NOT_STICKY
    }
}
