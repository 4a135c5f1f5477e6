// Stand-in for OkHttp's BasicCertificateChainCleaner (okhttp3.internal.tls).
package ea;

public final class a_2 extends a.b_2 {
    public final Object trustRootIndex;

    public a_2(Object trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }
}
