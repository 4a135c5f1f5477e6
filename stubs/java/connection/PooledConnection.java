// Stand-in for OkHttp's RealConnection (okhttp3.internal.connection): the fields Exchange's HTTP form updates.
package connection;

import java.io.IOException;

public class PooledConnection {
    public int refusedStreamCount;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public int successCount;
    public Object http2Connection;
    public Object route;

    /**
     * Does nothing here; OkHttp records the failed route so it is avoided later.
     */
    public static void connectFailed(Object client, Object route, IOException e) {
    }
}
