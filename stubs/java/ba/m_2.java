// Stand-in for OkHttp's SocketAdapter (okhttp3.internal.platform.android); the stand-in adapters match no socket and are not supported.
package ba;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface m_2 {
    default boolean a(SSLSocket sslSocket) {
        return false;
    }

    default String b(SSLSocket sslSocket) {
        return null;
    }

    default boolean c() {
        return false;
    }

    default void d(SSLSocket sslSocket, String hostname, List protocols) {
    }
}
