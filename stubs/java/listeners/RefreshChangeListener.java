// Stand-in for a callback type that Refreshable extends; no member is called.
package listeners;

public interface RefreshChangeListener {
}
