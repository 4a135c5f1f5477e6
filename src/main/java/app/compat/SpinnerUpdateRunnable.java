/*
 * Copies the update spinner's selected item into the label next to it. Mode 0 does only that. Any
 * other mode also sizes the spinner's drop-down to 260 dp and shifts it horizontally. Both modes
 * read the activity's binding when run, so the binding must be set by then.
 */
package app.compat;

import android.widget.Spinner;
import android.widget.TextView;

import callfilter.app.DbUpdateSetActivity;

import checks.Checks;

import layout.DbUpdateSetBinding;

public final class SpinnerUpdateRunnable implements Runnable {
    public final int mode;
    public final DbUpdateSetActivity activity;

    public SpinnerUpdateRunnable(DbUpdateSetActivity dbUpdateSetActivity, int mode) {
        this.mode = mode;
        this.activity = dbUpdateSetActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DbUpdateSetBinding dbUpdateSetBinding = this.activity.binding;
                String label = null;
                if (dbUpdateSetBinding == null) {
                    Checks.throwUninitialized("bi");
                    throw null;
                }
                TextView textView = (TextView) dbUpdateSetBinding.updateLabel;
                Spinner spinner = (Spinner) dbUpdateSetBinding.updateSpinner;
                Object selectedItem = spinner.getSelectedItem();
                // The label is the selected item's toString. With no selection, as with an empty
                // adapter, the label is set to an empty string.
                if (selectedItem != null) {
                    label = selectedItem.toString();
                }
                if (label == null) {
                    label = "";
                }
                textView.setText(label);
                return;
            default:
                DbUpdateSetActivity dbUpdateSetActivity = this.activity;
                DbUpdateSetBinding dbUpdateSetBinding2 = dbUpdateSetActivity.binding;
                if (dbUpdateSetBinding2 != null) {
                    TextView textView2 = (TextView) dbUpdateSetBinding2.updateLabel;
                    Spinner spinner2 = (Spinner) dbUpdateSetBinding2.updateSpinner;
                    Object selectedItem2 = spinner2.getSelectedItem();
                    String label2 = null;
                    if (selectedItem2 != null) {
                        label2 = selectedItem2.toString();
                    }
                    if (label2 == null) {
                        label2 = "";
                    }
                    textView2.setText(label2);
                    // 260dp wide drop-down, aligned to the spinner's right edge
                    int dropDownWidth = (int) (260 * dbUpdateSetActivity.getResources().getDisplayMetrics().density);
                    DbUpdateSetBinding dbUpdateSetBinding3 = dbUpdateSetActivity.binding;
                    if (dbUpdateSetBinding3 != null) {
                        ((Spinner) dbUpdateSetBinding3.updateSpinner).setDropDownWidth(dropDownWidth);
                        DbUpdateSetBinding dbUpdateSetBinding4 = dbUpdateSetActivity.binding;
                        if (dbUpdateSetBinding4 != null) {
                            Spinner spinner3 = (Spinner) dbUpdateSetBinding4.updateSpinner;
                            // The offset is the spinner width minus the drop-down width. For
                            // example, a 600 px spinner with a 520 px drop-down gets an offset of
                            // 80 px. Before the spinner is laid out getWidth is 0, and the offset
                            // becomes minus the full drop-down width.
                            spinner3.setDropDownHorizontalOffset(spinner3.getWidth() + (-dropDownWidth));
                            return;
                        }
                        Checks.throwUninitialized("bi");
                        throw null;
                    }
                    Checks.throwUninitialized("bi");
                    throw null;
                }
                Checks.throwUninitialized("bi");
                throw null;
        }
    }
}
