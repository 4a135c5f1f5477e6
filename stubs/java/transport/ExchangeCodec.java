// Stand-in for OkHttp's ExchangeCodec (okhttp3.internal.http): its connection and response headers.
package transport;

import client.ResponseBuilder;
import connection.PooledConnection;

public interface ExchangeCodec {
    PooledConnection connection();

    ResponseBuilder readResponseHeaders(boolean expectContinue);
}
