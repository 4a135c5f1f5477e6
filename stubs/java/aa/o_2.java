// Stand-in for OkHttp's Platform (okhttp3.internal.platform): the members AndroidTlsPlatform overrides or calls.
package aa;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public abstract class o_2 {
    public abstract a.b_2 b(X509TrustManager trustManager);

    /** The trust root index: here the trust manager's accepted issuers. */
    public Object c(X509TrustManager trustManager) {
        return trustManager.getAcceptedIssuers();
    }

    public abstract void d(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    public abstract String f(SSLSocket sslSocket) throws NoSuchMethodException;

    public abstract boolean h(String hostname);
}
