// Stand-in for GMS ObjectWrapper and IObjectWrapper.Stub.asInterface as the dynamite proxies name them.
package wrapper;

import android.os.IBinder;

public abstract class BinderWrapper2 implements BinderHandle {
    /** The binder as a BinderHandle, or null. */
    public static BinderHandle fromBinder(IBinder binder) {
        return binder == null ? null : () -> binder;
    }
}
