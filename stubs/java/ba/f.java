// Stand-in for OkHttp's ConscryptSocketAdapter factory holder (okhttp3.internal.platform.android).
package ba;

public final class f {
    public static final k_2 f = new k_2() {
    };
}
