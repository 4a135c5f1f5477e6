// Stand-in for appcompat PopupMenu's dismiss listener.
package androidx.appcompat.widget;

public class d2_2 {
    public d2_2(int kind, Object owner) {
    }
}
