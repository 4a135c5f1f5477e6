// Stand-in for a one-argument callback type (like kotlin.jvm.functions.Function1) that KeyedValueSupplier extends; no member is called.
package listeners;

public interface KeyedChangeListener {
}
