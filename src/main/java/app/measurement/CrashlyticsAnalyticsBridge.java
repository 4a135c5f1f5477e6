package app.measurement;

import analytics.EventLogger;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.c8;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.f7_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.l6_2;
import com.google.android.gms.internal.measurement.n6_2;
import com.google.android.gms.internal.measurement.o7_2;
import com.google.android.gms.internal.measurement.q7_2;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.u8_2;
import com.google.android.gms.internal.measurement.z8_2;
import crash.CrashEventHandler;
import storage.LogStore;
import tasks.PendingTask;
import tasks.SuccessTaskContinuation;
import taskutils.CompletedTasks;

/**
 * Like ProfileInstallCallback, the type picks one flag in getFlagValue; the other interface
 * methods are no-ops or fixed answers.
 */
public final class CrashlyticsAnalyticsBridge implements FlagProvider, LogStore, CrashEventHandler, SuccessTaskContinuation, EventLogger, androidx.core.widget.h {
    public final int type;

    public CrashlyticsAnalyticsBridge(int type) {
        this.type = type;
    }

    @Override
    public Object getFlagValue() {
        switch (this.type) {
            case 0:
                l6_2.l.get();
                // The Long flag is narrowed to int, wrapping if out of range.
                return Integer.valueOf((int) ((Long) n6_2.m.a()).longValue());
            case 1:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.c.a()).longValue());
            case 2:
                l6_2.l.get();
                return (String) n6_2.F.a();
            case 3:
                l6_2.l.get();
                return (String) n6_2.B.a();
            case 4:
                l6_2.l.get();
                return (String) n6_2.v.a();
            case 5:
                l6_2.l.get();
                return (String) n6_2.Z.a();
            case 6:
                o7_2.l.get();
                return (Boolean) q7_2.b.a();
            case 7:
                o7_2.l.get();
                return (Boolean) q7_2.a.a();
            case 8:
                e9_2.l.get();
                return (Boolean) g9_2.a.a();
            case 9:
                f9_2.l.get();
                return (Boolean) h9_2.a.a();
            case 10:
                z8_2.l.get();
                return (Boolean) b9_2.c.a();
            case 11:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.O.a()).longValue());
            case 12:
                z8_2.l.get();
                return (Boolean) b9_2.a.a();
            case 13:
                a8_2.l.get();
                return (Boolean) c8.a.a();
            case 14:
                l6_2.l.get();
                return Integer.valueOf((int) ((Long) n6_2.R.a()).longValue());
            case 15:
                s8_2.l.get();
                return (Boolean) u8_2.b.a();
            case 16:
                s8_2.l.get();
                return (Boolean) u8_2.d.a();
            case 17:
                s8_2.l.get();
                return (Boolean) u8_2.a.a();
            case 18:
                d7_2.l.get();
                return (Boolean) f7_2.b.a();
            case 19:
                d7_2.l.get();
                return (Boolean) f7_2.a.a();
            case 20:
                b8_2.l.get();
                return (Boolean) d8_2.a.a();
            // Types outside 0 to 20 all read this default flag.
            default:
                c7_2.l.get();
                return (Boolean) e7_2.a.a();
        }
    }

    @Override
    public void onEventLogged(String str, long time) {
    }

    @Override
    public void logAnalyticsEvent(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is on for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public void onConnect() {
    }

    @Override
    public PendingTask wrapResult(Object obj) {
        // Always reports success, whatever result it receives.
        return CompletedTasks.completed(Boolean.TRUE);
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean atStart) {
    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
    }
}
