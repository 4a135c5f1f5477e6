// Stand-in for a no-argument callback type (like kotlin.jvm.functions.Function0) that ValueSupplier extends; no member is called.
package listeners;

public interface ValueChangeListener {
}
