package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/** Helper class used to track checked chips in {@link ChipGroup}. */
public final class a_2 {

  /**
   * Maps item ids to their checkable items; a() uses it to find the previously checked item.
   */
  public final HashMap a = new HashMap<>();

  /** Ids of the checked items. */
  public final HashSet b = new HashSet<>();

  public d5.f c;

  /** Whether only a single item may be checked. */
  public boolean d;

  public boolean e;

  /** Checks the item, unchecking the previously checked one in single selection. */
  public final boolean a(i_2 checkable) {
    int id = checkable.getId();
    HashSet checkedIds = this.b;
    // An id that is already checked changes nothing, and the call reports false.
    if (checkedIds.contains(id)) {
      return false;
    }
    // Outside single selection c() gives -1, the key used when there is no checked item to
    // uncheck.
    Integer checkedId = c();
    i_2 previous = (i_2) a.get(checkedId);
    if (previous != null) {
      e(previous, false);
    }
    boolean added = checkedIds.add(id);
    if (!checkable.isChecked()) {
      checkable.setChecked(true);
    }
    return added;
  }

  /** Returns the checked ids in the order of the group's children. */
  public final ArrayList b(ViewGroup group) {
    HashSet checkedIds = new HashSet<>(b);
    ArrayList list = new ArrayList<>();
    // Walks the children rather than the set, so the order follows the layout and ids that are not
    // children are dropped.
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      if (child instanceof i_2 && checkedIds.contains(child.getId())) {
        list.add(Integer.valueOf(child.getId()));
      }
    }
    return list;
  }

  /** Returns the single checked id, or -1 when there is none. */
  public final int c() {
    if (d) {
      HashSet checkedIds = this.b;
      if (!checkedIds.isEmpty()) {
        // The set has no order, so this is only a definite answer when at most one id is checked.
        return (Integer) checkedIds.iterator().next();
      }
    }
    return -1;
  }

  public final void d() {
    d5.f listener = this.c;
    if (listener != null) {
      new HashSet<>(b);
      ChipGroup group = listener.a;
      d5.h groupListener = null;
      if (groupListener != null) {
        group.getCheckedChipIds();
        ChipGroup listenerGroup = ((d5.f) groupListener).a;
        if (listenerGroup.isSingleSelection()) {
          listenerGroup.getCheckedChipId();
          throw null;
        }
      }
    }
  }

  /** Unchecks the item; keeps it checked when it is the last one and that is requested. */
  public final boolean e(i_2 checkable, boolean shouldBeChecked) {
    int id = checkable.getId();
    HashSet checkedIds = this.b;
    if (!checkedIds.contains(id)) {
      return false;
    }
    // With shouldBeChecked, the only checked item stays checked and the call reports false.
    if (shouldBeChecked && checkedIds.size() == 1 && checkedIds.contains(id)) {
      checkable.setChecked(true);
      return false;
    }
    // The id leaves the set before the view is unchecked.
    boolean removed = checkedIds.remove(id);
    if (checkable.isChecked()) {
      checkable.setChecked(false);
    }
    return removed;
  }
}
