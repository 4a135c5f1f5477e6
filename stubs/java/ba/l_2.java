// Stand-in for OkHttp's DeferredSocketAdapter (okhttp3.internal.platform.android).
package ba;

public final class l_2 implements m_2 {
    public final k_2 factory;

    public l_2(k_2 factory) {
        this.factory = factory;
    }
}
