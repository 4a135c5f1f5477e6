package com.google.android.material.datepicker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import callfilter.app.R;
import callfilter.app.addReview_final;
import callfilter.app.services.SendReviewService;

/** One click listener for several screens' buttons; kind picks the action, owner is the screen. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ScreenClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Each kind casts owner to its own screen type. A wrong owner throws ClassCastException.
     */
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
                    // Each click takes one step: phone state first, and the overlay screen only
                    // once phone state is granted. With both granted, the click does nothing. Both
                    // requests use code 9.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, 9);
                } else if (!Settings.canDrawOverlays(activity)) {
                    // The "package:" URI opens the overlay setting for this app directly.
                    activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName())), 9);
                }
                return;
            }
            case 15: { // addReview_final's send button: the review goes by job 1133 (SendReviewService)
                addReview_final screen = (addReview_final) owner;
                Intent intent = screen.getIntent();
                // JobInfo extras must be a PersistableBundle, which also lets the persisted job
                // survive a reboot.
                PersistableBundle extras = new PersistableBundle();
                extras.putString("phone", intent.getStringExtra("phone"));
                extras.putString("category", intent.getStringExtra("category"));
                extras.putString("type", intent.getStringExtra("type"));
                // "3" (not asked) is ReviewClickListener's direct send; here the switch answers
                extras.putString("who", screen.contentBinding.humanSwitch.isChecked() ? "1" : "2");
                extras.putString("text", ((EditText) screen.contentBinding.reviewText).getText().toString());
                JobScheduler jobScheduler = (JobScheduler) screen.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // The job id 1133 is fixed. Scheduling again while an earlier review job is
                // pending replaces that job.
                jobScheduler.schedule(new JobInfo.Builder(1133, new ComponentName(screen, SendReviewService.class))
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(extras)
                        .setBackoffCriteria(1800000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
                        .setPersisted(true)
                        .build());
                // The toast appears once the job is scheduled, before the review is actually sent.
                Toast.makeText(screen, screen.getString(R.string.sAddRewiewSuccessToast), Toast.LENGTH_SHORT).show();
                screen.finish();
                return;
            }
            default:
                return;
        }
    }
}
