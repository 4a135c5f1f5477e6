// Stand-in for OkHttp's AndroidCertificateChainCleaner (okhttp3.internal.platform.android).
package ba;

import android.net.http.X509TrustManagerExtensions;

import javax.net.ssl.X509TrustManager;

public final class b_2 extends a.b_2 {
    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public b_2(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }
}
