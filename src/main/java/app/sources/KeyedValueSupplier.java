/*
 * Declares keyed lookup and reload for a supplier that is also a KeyedChangeListener.
 */
package app.sources;

import listeners.KeyedChangeListener;

public interface KeyedValueSupplier extends ProxyAwareSupplier, KeyedChangeListener {

  Object get(Object key);

  void reload();
}
