// Stand-in for GMS IEventHandlerProxy (play-services-measurement internal, not on the classpath).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface u0_2 {
    void q(long timestamp, Bundle bundle, String origin, String name) throws RemoteException;
}
