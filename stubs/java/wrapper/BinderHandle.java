// Stand-in for GMS IObjectWrapper as the dynamite proxies name it: IObjectWrapper itself.
package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface BinderHandle extends IObjectWrapper {
}
