/*
 * Adds invalidate to a proxy-aware supplier that is also a RefreshChangeListener.
 */
package app.sources;

import listeners.RefreshChangeListener;

public interface Refreshable extends ProxyAwareSupplier, RefreshChangeListener {

  void invalidate();
}
