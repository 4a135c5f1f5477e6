// Stand-in for OkHttp's Android10SocketAdapter (okhttp3.internal.platform.android).
package ba;

public final class a_2 implements m_2 {
}
