/*
 * Routes TLS socket setup and protocol lookups to a fixed list of socket adapters that the
 * constructor filters once. The setup method and the protocol lookup scan that list in order and
 * delegate to the first adapter whose a(socket) returns true. When no adapter returns true, setup
 * does nothing and the lookup returns null. Building a trust-chain helper prefers
 * X509TrustManagerExtensions and falls back to ea.a_2 only when the platform rejects the trust
 * manager. Cleartext permission per host comes straight from the platform network security policy.
 */
package platform;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

/**
 * Platform that hands TLS socket setup to the first supported adapter matching the socket.
 */
public final class AndroidTlsPlatform extends aa.o_2 {
    /**
     * Holds the adapters in construction order, which matters because d and f take the first one
     * that accepts a socket. It is filled only in the constructor.
     */
    public final ArrayList socketAdapters;

    public AndroidTlsPlatform() {
        // The first slot is null unless m7.e_2.h() holds and SDK_INT is at least 29, so the list
        // starts with three or four candidates.
        ba.m_2[] elements = {
                m7.e_2.h() && Build.VERSION.SDK_INT >= 29 ? new ba.a_2() : null,
                new ba.l_2(ba.f.f),
                new ba.l_2(ba.j_2.a),
                new ba.l_2(ba.h.a)
        };
        ArrayList filtered = new ArrayList();
        // listOfNotNull drops that null slot, and only adapters whose c() returns true are kept,
        // so the list may end up empty.
        for (Object element : kotlin.collections.CollectionsKt.listOfNotNull(elements)) {
            if (((ba.m_2) element).c()) {
                filtered.add(element);
            }
        }
        this.socketAdapters = filtered;
    }

    /**
     * Uses the same condition as the first adapter slot in the constructor, evaluated once when
     * the class initializes.
     */
    public static final boolean isSupported = m7.e_2.h() && Build.VERSION.SDK_INT >= 29;

    @Override
    public final a.b_2 b(X509TrustManager x509TrustManager) {
        ba.b_2 chainCleaner = null;
        X509TrustManagerExtensions extensions;
        // The platform constructor throws IllegalArgumentException for trust managers it does not
        // support, and that case is turned into the fallback path.
        try {
            extensions = new X509TrustManagerExtensions(x509TrustManager);
        } catch (IllegalArgumentException unused) {
            extensions = null;
        }
        if (extensions != null) {
            chainCleaner = new ba.b_2(x509TrustManager, extensions);
        }
        // chainCleaner is non-null exactly when the extensions were created, so ea.a_2 is built
        // only after that exception.
        if (chainCleaner != null) {
            return chainCleaner;
        }
        return new ea.a_2(c(x509TrustManager));
    }

    @Override
    public final void d(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        Object match;
        x8.e_2.e("protocols", protocols);
        Iterator it = this.socketAdapters.iterator();
        // Uses a linear search: the first adapter whose a(sslSocket) returns true wins, and later
        // adapters are never consulted.
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((ba.m_2) match).a(sslSocket)) {
                break;
            }
        }
        ba.m_2 adapter = (ba.m_2) match;
        // With no matching adapter the method returns quietly and leaves the socket as it was.
        if (adapter != null) {
            adapter.d(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String f(SSLSocket sslSocket) throws NoSuchMethodException {
        Object match;
        Iterator it = this.socketAdapters.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (((ba.m_2) match).a(sslSocket)) {
                break;
            }
        }
        ba.m_2 adapter = (ba.m_2) match;
        if (adapter != null) {
            return adapter.b(sslSocket);
        }
        // Returns null when no adapter accepts the socket.
        return null;
    }

    @Override
    public final boolean h(String hostname) {
        x8.e_2.e("hostname", hostname);
        // The answer comes from the device's network security policy for this exact hostname.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }
}
