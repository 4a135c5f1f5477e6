package app.measurement;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import animation.Interpolation;
import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i8_2;
import com.google.android.gms.internal.measurement.k7_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.r6_2;
import com.google.android.gms.internal.measurement.r7_2;
import com.google.android.gms.internal.measurement.s6_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.y8_2;
import com.google.android.gms.internal.measurement.z6;
import com.google.android.gms.internal.measurement.z8_2;
import com.google.android.material.internal.e0_2;
import com.google.android.material.tabs.TabLayout;
import profiles.InstallResultCallback;
import tabs.TabItemView;
import tasks.PendingTask;
import tasks.TaskContinuation;

/**
 * One class serves several unrelated roles; the int passed at construction picks which branch of
 * getFlagValue runs, so each instance stands for a single flag.
 */
public class ProfileInstallCallback implements FlagProvider, InstallResultCallback, TaskContinuation {
    public static ProfileInstallCallback sInstance;
    public final int type;

    public ProfileInstallCallback(int type) {
        this.type = type;
    }

    /**
     * A null tab view gives an empty rectangle, so callers can animate from or to "no tab" without
     * a null check.
     */
    public static RectF getTabIndicatorBounds(TabLayout tabLayout, View tabView) {
        if (tabView == null) {
            return new RectF();
        }
        // The indicator hugs the tab's content only when the layout's O flag is false and the view
        // is a TabItemView; otherwise it spans the whole tab view.
        if (!tabLayout.O && tabView instanceof TabItemView) {
            TabItemView tabViewContent = (TabItemView) tabView;
            int tabContentWidth = tabViewContent.getContentWidth();
            int tabContentHeight = tabViewContent.getContentHeight();
            // The content width is clamped up to a minimum of 24 converted by e0_2.g, so a tab
            // with a 10-wide label still gets a 24-wide indicator.
            int minWidth = (int) e0_2.g(tabViewContent.getContext(), 24);
            int indicatorWidth;
            if (tabContentWidth < minWidth) {
                indicatorWidth = minWidth;
            } else {
                indicatorWidth = tabContentWidth;
            }
            // The box is centred on the tab: a tab spanning left 100 to right 300 has centerX 200,
            // and an indicator 80 wide runs from 160 to 240.
            int centerX = (tabViewContent.getLeft() + tabViewContent.getRight()) / 2;
            int centerY = (tabViewContent.getTop() + tabViewContent.getBottom()) / 2;
            int halfWidth = indicatorWidth / 2;
            int top = centerY - tabContentHeight / 2;
            // Bottom is derived from centerX rather than from the content height, unlike top.
            int bottom = centerX / 2 + centerY;
            return new RectF(centerX - halfWidth, top, halfWidth + centerX, bottom);
        }
        return new RectF(tabView.getLeft(), tabView.getTop(), tabView.getRight(), tabView.getBottom());
    }

    @Override
    public Object getFlagValue() {
        // Each case reads l.get() on its holder class before reading the flag; keep that pairing
        // when adding cases, because the holder read comes first in every branch.
        switch (this.type) {
            case 0:
                l6_2.l.get();
                // Long-valued flags are narrowed to int here, so a value outside int range wraps
                // instead of failing.
                return Integer.valueOf((int) ((Long) n6_2.o.a()).longValue());
            case 1:
                l6_2.l.get();
                return (Long) n6_2.G.a();
            case 2:
                l6_2.l.get();
                return (Long) n6_2.H.a();
            case 3:
                l6_2.l.get();
                return (String) n6_2.f.a();
            case 4:
                p7_2.l.get();
                return (Boolean) r7_2.a.a();
            case 5:
                l6_2.l.get();
                return (String) n6_2.i.a();
            case 6:
                l6_2.l.get();
                return (String) n6_2.E.a();
            case 7:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.Q.a()).longValue());
            case 8:
                l6_2.l.get();
                return (String) n6_2.e.a();
            case 9:
                r6_2.l.get();
                return Integer.valueOf((int) ((Long) t6_2.a.a()).longValue());
            case 10:
                i7_2.l.get();
                return (Boolean) k7_2.a.a();
            case 11:
                z8_2.l.get();
                return (Boolean) b9_2.b.a();
            case 12:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.M.a()).longValue());
            case 13:
                u7_2.l.get();
                return (Boolean) w7_2.a.a();
            case 14:
                g8_2.l.get();
                return (Boolean) i8_2.a.a();
            case 15:
                s8_2.l.get();
                return (Boolean) u8_2.g.a();
            case 16:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.U.a()).longValue());
            case 17:
                s8_2.l.get();
                return (Boolean) u8_2.h.a();
            case 18:
                y8_2.l.get();
                return (Boolean) a9_2.a.a();
            case 19:
                x6_2.l.get();
                return (Boolean) z6.a.a();
            case 20:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.L.a()).longValue());
            // Any type above 20 or below 0 falls through to this flag instead of raising an error.
            default:
                q6_2.l.get();
                return (Boolean) s6_2.b.a();
        }
    }

    /**
     * Only left and right are interpolated; top and bottom are kept from the drawable's current
     * bounds, so the vertical extent is set elsewhere.
     */
    public void updateIndicatorBounds(TabLayout tabLayout, View startChild, View endChild, float animationFraction, Drawable parent) {
        RectF start = getTabIndicatorBounds(tabLayout, startChild);
        RectF end = getTabIndicatorBounds(tabLayout, endChild);
        // At fraction 0 the bounds equal the start tab's and at 1 the end tab's; the float edges
        // are truncated to int first.
        parent.setBounds(Interpolation.lerp((int) start.left, animationFraction, (int) end.left), parent.getBounds().top, Interpolation.lerp((int) start.right, animationFraction, (int) end.right), parent.getBounds().bottom);
    }

    @Override // profiles.InstallResultCallback
    public void logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override // tasks.TaskContinuation
    public Object onTaskResult(PendingTask task) {
        return null;
    }

    @Override // profiles.InstallResultCallback
    public void onInstallResult(int resultCode, Object data) {
        String str = "";
        switch (resultCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable; for these codes data
        // must be a Throwable or null, or the cast throws.
        if (resultCode != 6) {
            if (!(resultCode == 7 || resultCode == 8)) {
                Log.d("ProfileInstaller", str);
                return;
            }
        }
        Log.e("ProfileInstaller", str, (Throwable) data);
    }
}
