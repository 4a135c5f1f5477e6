// Stand-in for OkHttp's ExchangeFinder (okhttp3.internal.connection): its failure tracking.
package connection;

import java.io.IOException;

public class ExchangeFinder {
    /**
     * Records nothing here; OkHttp counts the failure toward its next retry decision.
     */
    public void trackFailure(IOException e) {
    }
}
