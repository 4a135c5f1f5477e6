/*
 * Wraps single platform calls so that callers can reach newer APIs through one place. These cover
 * window bar contrast, storing attribute data for CoordinatorLayout, RecyclerView and ViewPager2,
 * and TLS session tickets. Each wrapped method was added in API level 29, so calls belong behind
 * an SDK version check.
 */
package platform;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import callfilter.app.R;

import javax.net.ssl.SSLSocket;

/**
 * Thin wrappers around newer Android platform APIs.
 */
public abstract class ViewCompatHelper {

    public static void enforceNavigationBarContrast(Window window) {
        // Asks the system to keep a contrasting scrim behind a transparent navigation bar.
        window.setNavigationBarContrastEnforced(true);
    }

    public static void disableStatusBarContrast(Window window) {
        // Turns off the system contrast scrim behind a transparent status bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void saveCoordinatorLayoutStyleable(
            CoordinatorLayout layout,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray typedArray
    ) {
        // Passes defStyleAttr 0 with Widget_Support_CoordinatorLayout as the default style
        // resource, while saveCoordinatorLayoutAttributes passes the caller's defStyleAttr and no
        // style resource.
        layout.saveAttributeDataForStyleable(
                context, styleable, attrs, typedArray, 0, R.style.Widget_Support_CoordinatorLayout
        );
    }

    public static void saveCoordinatorLayoutAttributes(
            CoordinatorLayout layout,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray typedArray,
            int defStyleAttr
    ) {
        layout.saveAttributeDataForStyleable(
                context, styleable, attrs, typedArray, defStyleAttr, 0
        );
    }

    public static void saveRecyclerViewAttributes(
            RecyclerView recyclerView,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray typedArray,
            int defStyleAttr
    ) {
        recyclerView.saveAttributeDataForStyleable(
                context, styleable, attrs, typedArray, defStyleAttr, 0
        );
    }

    public static void saveViewPagerAttributes(
            ViewPager2 viewPager2,
            Context context,
            int[] styleable,
            AttributeSet attrs,
            TypedArray typedArray
    ) {
        // Records the attributes with neither a default style attribute nor a default style
        // resource.
        viewPager2.saveAttributeDataForStyleable(
                context, styleable, attrs, typedArray, 0, 0
        );
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // SSLSockets throws IllegalArgumentException for sockets not created by the platform TLS
        // provider.
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
