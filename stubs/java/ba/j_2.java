// Stand-in for OkHttp's BouncyCastleSocketAdapter factory holder (okhttp3.internal.platform.android).
package ba;

public final class j_2 {
    public static final k_2 a = new k_2() {
    };
}
