// Stand-in for ChipGroup's internal checked-state listener (material): the group it belongs to.
package d5;

import com.google.android.material.chip.ChipGroup;

public final class f implements h {
    public ChipGroup a;
}
