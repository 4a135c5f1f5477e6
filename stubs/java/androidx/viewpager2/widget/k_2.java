// Stand-in for ViewPager2's page-scroll AccessibilityViewCommand.
package androidx.viewpager2.widget;

public class k_2 {
}
