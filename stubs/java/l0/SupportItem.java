// Stand-in for androidx SupportMenuItem.
package l0;

public interface SupportItem extends androidx.core.internal.view.SupportMenuItem {
}
