/*
 * Subtype of BaseSupplier that adds no methods of its own.
 */
package app.sources;

public interface ProxyAwareSupplier extends BaseSupplier {}
