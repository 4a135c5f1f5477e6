// Stand-in for OkHttp's CertificateChainCleaner (okhttp3.internal.tls); the shrunk build also placed Guava's lenientFormat here (m), which is ServiceState.lenientFormat.
package a;

import platform.ServiceState;

/**
 * Unlike OkHttp's CertificateChainCleaner, this stub declares no abstract clean(chain, hostname)
 * method.
 */
public abstract class b_2 {
    public static String m(String template, Object... args) {
        return ServiceState.lenientFormat(template, args);
    }
}
