package com.google.android.material.datepicker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callfilter.app.R;

/** One click listener for several screens' buttons; kind picks the action, owner is the screen. */
public final class r_2 implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public r_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: // ContactsHelpActivity: ask for contacts; a grant closes the screen (request 41)
                ActivityCompat.requestPermissions((Activity) owner,
                        new String[]{Manifest.permission.READ_CONTACTS}, 41);
                return;
            case 5: // First5Fragment, First6Fragment, Second4Fragment, Second5Fragment: template
            case 6: // buttons with no action, like FirstFragment's IndexedClickListener(0)
            case 11:
            case 12:
                return;
            case 7: { // IntBlockActivity: help on the soft mode
                Activity activity = (Activity) owner;
                new AlertDialog.Builder(activity)
                        .setTitle(activity.getString(R.string.int_block_soft))
                        .setMessage(activity.getString(R.string.int_block_soft_help))
                        .setNegativeButton(android.R.string.ok, null)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .show();
                return;
            }
            case 9: { // PassiveModeActivity: phone state, then the overlay permission
                Activity activity = (Activity) owner;
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 9);
                } else if (!Settings.canDrawOverlays(activity)) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), 9);
                }
                return;
            }
            default: // kind 15, addReview_final's send button: issue 12 writes it
                return;
        }
    }
}
