// Stand-in for androidx.navigation's NavBackStackEntry (not on the classpath); a type only.
package app.nav.state;

public abstract class NavigatorEntry {
}
