/*
 * Click handler for the database update screen whose mode, fixed at construction, picks the
 * action. Modes 0 and 1 both open the update spinner's drop-down by simulating a click on it, and
 * any other mode opens the optimization screen.
 */
package app.compat;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import callfilter.app.DbUpdateSetActivity;
import callfilter.app.OptimizationActivity;

import checks.Checks;

import layout.DbUpdateSetBinding;

public final class DbUpdateSetClickListener implements View.OnClickListener {
    public final int mode;
    public final DbUpdateSetActivity activity;

    public DbUpdateSetClickListener(DbUpdateSetActivity dbUpdateSetActivity, int mode) {
        this.mode = mode;
        this.activity = dbUpdateSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        DbUpdateSetActivity dbUpdateSetActivity = this.activity;
        switch (mode) {
            case 0:
                // The binding is read at click time, so the listener can be created before the
                // binding exists but must not fire before it is set.
                DbUpdateSetBinding dbUpdateSetBinding = dbUpdateSetActivity.binding;
                if (dbUpdateSetBinding != null) {
                    ((Spinner) dbUpdateSetBinding.updateSpinner).performClick();
                    return;
                } else {
                    Checks.throwUninitialized("bi");
                    throw null;
                }
            case 1:
                DbUpdateSetBinding dbUpdateSetBinding2 = dbUpdateSetActivity.binding;
                if (dbUpdateSetBinding2 != null) {
                    ((Spinner) dbUpdateSetBinding2.updateSpinner).performClick();
                    return;
                } else {
                    Checks.throwUninitialized("bi");
                    throw null;
                }
            default:
                // Every mode other than 0 and 1, negative ones included, lands here.
                dbUpdateSetActivity.startActivity(new Intent(dbUpdateSetActivity, OptimizationActivity.class));
                return;
        }
    }
}
