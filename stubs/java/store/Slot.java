// Stand-in for a one-value holder (kind given at construction).
package store;

public class Slot {
    public Object value;

    public Slot(int kind) {
    }
}
