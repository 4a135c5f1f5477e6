/*
 * Ties one HTTP exchange to its call, route finder and codec, and records I/O failures on the
 * pooled connection so that connection can be kept out of reuse. complete() records any failure
 * and then hands the result to the call's messageDone, and readResponseHeaders links each parsed
 * response builder back to this exchange. The second constructor fills the same four fields for
 * ProgressSource and UserAgentInterceptor instead.
 */
package app.billing;

import java.io.IOException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;

import client.ResponseBuilder;
import connection.ExchangeFinder;
import connection.HttpCall;
import connection.PooledConnection;
import transport.ExchangeCodec;

// Holds either an HTTP exchange (call, finder, codec, connection) or the download progress
// state of a RuleSyncer (syncer and three label texts); both uses share the same fields.
public final class Exchange {

    /**
     * An HttpCall for the first constructor and a RuleSyncer for the second; the casts in complete
     * and trackFailure only hold for the HTTP form.
     */
    public final Object callOrSyncer;

    public final Object finderOrLabel;

    // Set on failure of an HTTP exchange; for progress, true until the content length is logged.
    public boolean flag;

    public final Object codecOrSeparator;

    public final Object connectionOrUnit;

    public Exchange(HttpCall httpCall, ExchangeFinder finder, ExchangeCodec codec) {
        this.callOrSyncer = httpCall;
        this.finderOrLabel = finder;
        this.codecOrSeparator = codec;
        // The connection is taken from the codec once, when the exchange is built.
        this.connectionOrUnit = codec.connection();
    }

    public IOException complete(boolean requestDone, boolean responseDone, IOException e) {
        HttpCall httpCall = (HttpCall) this.callOrSyncer;
        // The failure is recorded on the finder and connection before the call's messageDone runs,
        // and whatever messageDone returns is passed back to the caller.
        if (e != null) {
            trackFailure(e);
        }
        return httpCall.messageDone(this, responseDone, requestDone, e);
    }

    public ResponseBuilder readResponseHeaders(boolean expectContinue) {
        try {
            ResponseBuilder builder = ((ExchangeCodec) this.codecOrSeparator).readResponseHeaders(expectContinue);
            // A null builder is returned as is, and only a real builder gets this exchange
            // attached.
            if (builder != null) {
                builder.exchange = this;
            }
            return builder;
        } catch (Exception e) {
            // Only IOExceptions count as failures, but every exception is rethrown unchanged.
            if (e instanceof IOException) {
                trackFailure((IOException) e);
            }
            throw e;
        }
    }

    public void trackFailure(IOException e) {
        this.flag = true;
        ((ExchangeFinder) this.finderOrLabel).trackFailure(e);
        PooledConnection pooledConnection = ((ExchangeCodec) this.codecOrSeparator).connection();
        HttpCall httpCall = (HttpCall) this.callOrSyncer;
        // The counters are changed while holding the connection's monitor, because other exchanges
        // may share the same pooled connection.
        synchronized (pooledConnection) {
            if (e instanceof StreamResetException) {
                if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                    // The first refused stream is tolerated: a count of 1 changes nothing, and a
                    // count of 2 stops new exchanges and adds a route failure.
                    int refusedCount = pooledConnection.refusedStreamCount + 1;
                    pooledConnection.refusedStreamCount = refusedCount;
                    if (refusedCount > 1) {
                        pooledConnection.noNewExchanges = true;
                        pooledConnection.routeFailureCount++;
                    }
                } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL || !httpCall.canceled) {
                    pooledConnection.noNewExchanges = true;
                    pooledConnection.routeFailureCount++;
                }
            } else if (pooledConnection.http2Connection == null || (e instanceof ConnectionShutdownException)) {
                pooledConnection.noNewExchanges = true;
                if (pooledConnection.successCount == 0) {
                    PooledConnection.connectFailed(httpCall.client, pooledConnection.route, e);
                    pooledConnection.routeFailureCount++;
                }
            }
        }
    }

    public Exchange(RuleSyncer ruleSyncer, String label, String separator, String unit) {
        this.callOrSyncer = ruleSyncer;
        this.finderOrLabel = label;
        this.codecOrSeparator = separator;
        this.connectionOrUnit = unit;
        // Starting true lets ProgressSource print the content length on its first read.
        this.flag = true;
    }
}
