// Stand-in for OkHttp's RealCall (okhttp3.internal.connection): the members Exchange's HTTP form uses.
package connection;

import java.io.IOException;

public class HttpCall {
    public Object client;
    public boolean canceled;

    /**
     * Returns e unchanged; OkHttp's also ends the call once request and response are done.
     */
    public IOException messageDone(app.billing.Exchange exchange, boolean requestDone, boolean responseDone, IOException e) {
        return e;
    }
}
