// Stand-in for GMS ObjectWrapper and IObjectWrapper.Stub.asInterface as the dynamite proxies name them.
package wrapper;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class BinderWrapper implements IObjectWrapper {
    /** The binder as an IObjectWrapper, or null. */
    public static IObjectWrapper fromBinder(IBinder binder) {
        // Never returns a local IObjectWrapper itself, as asInterface would.
        return binder == null ? null : () -> binder;
    }
}
