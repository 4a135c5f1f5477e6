// Stand-in for the GMS measurement Handler subclass (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class o0_2 extends Handler {
    public o0_2(Looper looper) {
        super(looper);
    }

    public o0_2(Looper looper, int kind) {
        super(looper);
    }
}
