/*
 * Adds unkeyed get and refresh to a proxy-aware supplier that is also a ValueChangeListener.
 */
package app.sources;

import listeners.ValueChangeListener;

public interface ValueSupplier extends ProxyAwareSupplier, ValueChangeListener {

  Object get();

  void refresh();
}
