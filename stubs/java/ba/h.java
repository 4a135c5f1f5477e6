// Stand-in for OkHttp's AndroidSocketAdapter factory holder (okhttp3.internal.platform.android).
package ba;

public final class h {
    public static final k_2 a = new k_2() {
    };
}
