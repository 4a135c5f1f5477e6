/*
 * Shows a floating alert window over other apps for a screened call and takes it down once the
 * phone stops ringing. showAlert checks the overlay permission and posts a show task to the
 * main-thread handler, while the window itself is built from loadOverlayParams, showOverlay and
 * updateOverlay. Call-state monitoring uses TelephonyCallback on API 31 and above, or
 * PhoneStateListener below that, and posts a hide task for any state other than ringing.
 * hideOverlay removes the window and stops the monitoring. The view, window manager, context and
 * listeners are shared through volatile fields, and the first three are held as weak references.
 */
package app.screening

import android.annotation.TargetApi
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyCallback
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import callfilter.app.R
import tasks.HideOverlayRunnable
import tasks.ShowAlertRunnable
import text.StringSearch
import androidx.core.content.ContextCompat
import app.compat.IndexedClickListener
import androidx.core.os.ExecutorCompat
import reporting.ErrorReporter
import java.lang.ref.WeakReference
import java.util.concurrent.Executor

object PassiveOverlayAlert {
    /**
     * Bound to the main looper. Show and hide tasks are posted here so the window is touched only
     * on the UI thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by showAlert and read by stopCallStateMonitor to reach TelephonyManager. Once it is
     * cleared, stopping only drops the listener fields and unregisters nothing.
     */
    @Volatile
    var appContextRef: WeakReference<Context?>? = null

    @Volatile
    var windowManagerRef: WeakReference<WindowManager?>? = null

    /**
     * A live referent means the overlay is attached. showOverlay checks it so the view is never
     * added twice.
     */
    @JvmField
    @Volatile
    var overlayViewRef: WeakReference<View?>? = null

    /**
     * Built once by loadOverlayParams and shared by addView and updateViewLayout. It is reset to
     * null after a failed addView so the next load builds it again.
     */
    @JvmField
    @Volatile
    var overlayParams: WindowManager.LayoutParams? = null
    /**
     * A pending hide task on mainHandler. hideOverlay removes it from the queue before clearing
     * it.
     */
    var hideTask: HideOverlayRunnable? = null
    @Volatile
    var telephonyCallback: TelephonyCallback? = null

    @Volatile
    var callStateListener: CallStatePhoneListener? = null

    /**
     * Keeps the application context rather than the caller's context, so the stored reference
     * never holds an Activity. Without overlay permission it returns quietly and shows nothing.
     */
    fun showAlert(usedContext: Context, text: String, mode: Int, detailText: String?) {
        var ctx = usedContext.applicationContext
        appContextRef = WeakReference<Context?>(ctx)
        if (!Settings.canDrawOverlays(ctx)) {
            return
        }
        mainHandler.post(ShowAlertRunnable(ctx, text, mode, detailText, 2))
    }

    /**
     * The reference is cleared before removeView, so a repeated call finds no view and only stops
     * monitoring. Monitoring is stopped on every path, including when removal throws.
     */
    fun hideOverlay() {
        val task = hideTask
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
        hideTask = null
        val v = overlayViewRef?.get()
        if (v == null) {
            overlayViewRef = null
            stopCallStateMonitor()
            return
        }
        overlayViewRef = null
        try {
            val wm = getWindowManager(v.getContext().getApplicationContext())
            wm.removeView(v)
        } catch (e: Throwable) {
            try {
                ErrorReporter.getInstance().recordError(e)
            } finally {
                stopCallStateMonitor()
            }
            return
        }
        stopCallStateMonitor()
    }

    /**
     * Posts the hide task rather than running it, so telephony callbacks never touch the window
     * from their own call frame.
     */
    @JvmStatic
    fun runOnMain() {
        mainHandler.post(HideOverlayRunnable(1))
    }

    /**
     * Only the ringing state is ignored. For example, answering moves the state to off-hook, and
     * that posts a hide.
     */
    @TargetApi(Build.VERSION_CODES.S)
    class CallStateCallback : TelephonyCallback(), TelephonyCallback.CallStateListener {
        override fun onCallStateChanged(state: Int) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                return
            }
            PassiveOverlayAlert.runOnMain()
        }
    }

    /**
     * Pre-API-31 counterpart with the same rule. The incoming number is ignored.
     */
    class CallStatePhoneListener : PhoneStateListener() {
        @Suppress("DEPRECATION")
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                return
            }
            PassiveOverlayAlert.runOnMain()
        }
    }

    /**
     * Stops any earlier registration first, so at most one listener is stored. After registering,
     * it reads the call state at once and again 250 ms later, so a call that ended before the
     * listener took effect still hides the overlay. Failures of getCallState are ignored. A
     * registration failure is recorded and cleaned up through stopCallStateMonitor.
     */
    fun startCallStateMonitor(ctx: Context) {
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        stopCallStateMonitor()
        try {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 31) {
                val cb = CallStateCallback()
                val executor: Executor = if (sdk >= 28) {
                    ContextCompat.getMainExecutor(ctx)
                } else {
                    ExecutorCompat.create(Handler(ctx.getMainLooper()))
                }
                tm.registerTelephonyCallback(executor, cb)
                telephonyCallback = cb
            } else {
                val listener = CallStatePhoneListener()

                @Suppress("DEPRECATION")
                tm.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                callStateListener = listener
            }
            try {
                val state = tm.getCallState()
                if (state != TelephonyManager.CALL_STATE_RINGING) {
                    runOnMain()
                }
            } catch (e: Throwable) {
            }
            mainHandler.postDelayed(
                {
                    try {
                        val state2 = tm.getCallState()
                        if (state2 != TelephonyManager.CALL_STATE_RINGING) {
                            runOnMain()
                        }
                    } catch (e: Throwable) {
                    }
                }, 250L)
        } catch (e: Throwable) {
            ErrorReporter.getInstance().recordError(e)
            stopCallStateMonitor()
        }
    }

    /**
     * Unregisters whichever listener matches the API branch. Both fields end up null on every
     * path, even when unregistering throws.
     */
    fun stopCallStateMonitor() {
        val ctx = appContextRef?.get()
        if (ctx == null) {
            telephonyCallback = null
            callStateListener = null
            return
        }
        val tm = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                val cb = telephonyCallback
                if (cb != null) {
                    tm.unregisterTelephonyCallback(cb)
                }
            } else {
                val listener = callStateListener
                if (listener != null) {

                    @Suppress("DEPRECATION")
                    tm.listen(listener, PhoneStateListener.LISTEN_NONE)
                }
            }
        } catch (e: Throwable) {
            try {
                ErrorReporter.getInstance().recordError(e)
            } finally {
                telephonyCallback = null
                callStateListener = null
            }
            return
        }
        telephonyCallback = null
        callStateListener = null
    }

    /**
     * Caches the window manager as a side effect and builds the params only once. Without a saved
     * position it uses x 0 and y -300. Gravity is top-start, so x and y are offsets from the
     * top-left corner. The width spans the screen and the height wraps the content.
     */
    fun loadOverlayParams(ctx: Context) {
        getWindowManager(ctx)
        if (overlayParams != null) {
            return
        }
        val prefs = ctx.getSharedPreferences("Settings", 0)
        val x = prefs.getInt("alertX", 0)
        val y = prefs.getInt("alertY", -300)
        val type = if (Build.VERSION.SDK_INT >= 26) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {

            @Suppress("DEPRECATION")
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val lp = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, type, 524584, PixelFormat.TRANSLUCENT)
        lp.gravity = Gravity.TOP or Gravity.START
        lp.x = x
        lp.y = y
        overlayParams = lp
    }

    /**
     * A weak cache. The first call, or a call after the manager has been collected, fetches it
     * again from the given context.
     */
    @JvmStatic
    fun getWindowManager(ctx: Context): WindowManager {
        val wm = windowManagerRef?.get()
        if (wm != null) {
            return wm
        }
        val mgr = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManagerRef = WeakReference<WindowManager?>(mgr)
        return mgr
    }

    /**
     * Does nothing while an overlay is attached. It expects loadOverlayParams to have set
     * overlayParams. The root falls back to the inflated view when it has no root_container. The
     * root and the close button get click listeners with the distinct indices 1 and 2, and the
     * root also gets a touch listener built with the system touch slop. If adding the window
     * fails, both the view reference and the params are cleared so the next attempt starts over.
     */
    fun showOverlay(ctx: Context) {
        if (overlayViewRef?.get() != null) {
            return
        }
        val inflater = LayoutInflater.from(ctx)
        val view = inflater.inflate(R.layout.alert_frame, null as ViewGroup?)
        val btnClose = view.findViewById<ImageButton?>(R.id.imageButtonClose)
        if (btnClose != null) {
            btnClose.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_window_close))
            btnClose.setColorFilter(ctx.getColor(R.color.alertText))
        }
        val root = view.findViewById<View?>(R.id.root_container) ?: view
        root.setOnClickListener(IndexedClickListener(1))
        if (btnClose != null) {
            btnClose.setOnClickListener(IndexedClickListener(2))
        }
        val touchSlop = ViewConfiguration.get(ctx).getScaledTouchSlop()
        root.setOnTouchListener(DraggableOverlayTouchListener(ctx, touchSlop))
        try {
            val wm = getWindowManager(ctx)
            wm.addView(view, overlayParams)
            overlayViewRef = WeakReference<View?>(view)
        } catch (e: Throwable) {
            Log.e("PassiveOverlayAlert", "inflate/addView failed", e)
            ErrorReporter.getInstance().recordError(e)
            overlayViewRef = null
            overlayParams = null
        }
    }

    /**
     * Does nothing when no overlay is attached. Mode 1 shows the negative icon and text, mode 5
     * the positive ones, and any other mode the question mark. A non-blank detailText replaces the
     * status text, so mode 1 with detail "X" shows the negative icon beside "X". The params are
     * applied again so the window stays in step with overlayParams.
     */
    fun updateOverlay(mode: Int, headerText: String?, detailText: String?) {
        val v = overlayViewRef?.get() ?: return
        val nameView = v.findViewById<TextView?>(R.id.textView_name)
        val statusText = v.findViewById<TextView?>(R.id.textView21)
        val statusIcon = v.findViewById<ImageView?>(R.id.imageView_status)
        nameView?.text = headerText
        when (mode) {
            1 -> {
                statusIcon?.setImageResource(R.drawable.ic_negative)
                statusText?.text = v.context.getString(R.string.pas_UnwantedCall)
            }
            5 -> {
                statusIcon?.setImageResource(R.drawable.ic_positive)
                statusText?.text = v.context.getString(R.string.pas_AllowedCall)
            }
            else -> {
                statusIcon?.setImageResource(R.drawable.ic_question)
                statusText?.text = v.context.getString(R.string.pas_NotDefCall)
            }
        }
        if (!StringSearch.isBlank(detailText ?: "") && statusText != null) {
            statusText.text = detailText
        }
        v.visibility = View.VISIBLE

        try {
            val wm = getWindowManager(v.getContext().getApplicationContext())
            wm.updateViewLayout(v, overlayParams)
        } catch (e: Throwable) {
            ErrorReporter.getInstance().recordError(e)
        }
    }
}
