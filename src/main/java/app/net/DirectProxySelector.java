/*
 * Holds one shared, stateless instance in INSTANCE; select answers each non-null URI with a
 * one-element list holding Proxy.NO_PROXY.
 */
package app.net;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/** A {@link ProxySelector} that always connects directly, ignoring any system proxy. */
public final class DirectProxySelector extends ProxySelector {

  public static final DirectProxySelector INSTANCE = new DirectProxySelector();

  @Override
  public final List<Proxy> select(URI uri) {
    // A null URI is rejected before the list is built, as the ProxySelector contract requires.
    if (uri == null) throw new IllegalArgumentException("uri must not be null");
    return CollectionsKt.listOf(Proxy.NO_PROXY);
  }

  /**
   * Failures are ignored because no proxy was ever offered that could be marked bad.
   */
  @Override
  public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {}
}
