/*
 * Builds a backup archive for kind 0, or opens a file picker for any other kind. Kind 0 stages
 * preference files and database copies in a cache subfolder through BackupActivity helpers, packs
 * them into one zip file under the app's external files directory, deletes the staging folder and
 * checks the result with isValidBackup. The archive is offered through a share chooser only when
 * packing finished and that check passed. Status lines are appended to the activity as each step
 * runs, so they appear in call order.
 */
package app.compat;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.calls.CallDatabase;
import app.util.AppUtils;
import callfilter.app.BackupActivity;
import callfilter.app.R;
import reporting.ErrorReporter;
import strings.StringSearch;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Kind 0 writes a backup archive and opens the sharing dialog; any other kind lets the user pick a backup file.
 */
public final class BackupClickListener implements View.OnClickListener {
    public final BackupActivity activity;
    public final int kind;

    public BackupClickListener(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                BackupActivity activity1 = activity;
                String message;
                String message2;
                // Each database is opened and closed once, so its file is in place and no
                // connection from these helpers is left open before copyDatabase reads it.
                CallDatabase bwDatabase = new CallDatabase(activity1, 1);
                bwDatabase.getReadableDatabase().close();
                CallDatabase recentDatabase = new CallDatabase(activity1, 2);
                recentDatabase.getReadableDatabase().close();
                // getExternalFilesDir gives null when external storage is unavailable; the path
                // then stays null and is passed to AppUtils.concat as it is.
                File localStorage = activity1.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                String localStorageAbsolutePath = localStorage != null ? localStorage.getAbsolutePath() : null;
                // mkdir creates only one level, which is enough here because the cache directory
                // is the parent.
                File dir = new File(activity1.getCacheDir() + "/backup");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                // An archive left by an earlier run is removed first, so the later validity check
                // cannot pass on a stale file.
                BackupActivity.deleteRecursively(new File(AppUtils.concat(localStorageAbsolutePath, "/CallFilter_backup.gzz")));
                // With skipRestore set, only the bwDB copy is staged and packed; otherwise four
                // preference files and both databases go in.
                if (!activity1.skipRestore) {
                    message = activity1.getString(R.string.messageSaveSettings);
                    activity1.appendStatus(message);
                    activity1.backupPreferences(new File(dir + "/", "Settings.zbf"), "Settings");
                    activity1.backupPreferences(new File(dir + "/", "Aa.zbf"), "agreement");
                    activity1.backupPreferences(new File(dir + "/", "Ma.zbf"), "Main");
                    activity1.backupPreferences(new File(dir + "/", "Se.zbf"), "Security");
                }
                message = activity1.getString(R.string.messageSavingDatabases);
                activity1.appendStatus(message);
                activity1.copyDatabase("bwDB", dir + "/");
                if (!activity1.skipRestore) {
                    activity1.copyDatabase("RecentCalls", dir + "/");
                }
                message = activity1.getString(R.string.messagePackingFile);
                activity1.appendStatus(message);
                // These paths must name exactly what was staged above: a listed file that was not
                // written makes FileInputStream throw, which leaves packed false.
                String[] files = activity1.skipRestore ?
                        new String[]{AppUtils.concat(dir.getPath(), "/bwDB")}
                        :
                        new String[]{
                                AppUtils.concat(dir.getPath(), "/Settings.zbf"),
                                AppUtils.concat(dir.getPath(), "/Aa.zbf"),
                                AppUtils.concat(dir.getPath(), "/Ma.zbf"),
                                AppUtils.concat(dir.getPath(), "/Se.zbf"),
                                AppUtils.concat(dir.getPath(), "/bwDB"),
                                AppUtils.concat(dir.getPath(), "/RecentCalls")
                        };
                String zipFile = AppUtils.concat(localStorageAbsolutePath, "/CallFilter_backup.gzz");
                // Set once every file is packed; a partly packed archive is not offered.
                boolean packed = false;
                // The stream is closed explicitly before packed is set, so the zip's central
                // directory is written and any write error is caught while packed is still false;
                // the later close from try-with-resources has no further effect.
                try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)))) {
                    byte[] buffer = new byte[2048];
                    for (String filePath : files) {
                        Log.v("Compress", "Adding: " + filePath);
                        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream(filePath), 2048)) {
                            // The entry is named after the text past the index
                            // StringSearch.lastIndexOf gives for '/', e.g. .../backup/Settings.zbf
                            // becomes Settings.zbf when that index is the last slash; a result of
                            // -1 keeps the whole path.
                            String zipEntryName = filePath.substring(StringSearch.lastIndexOf(6, filePath, "/") + 1);
                            ZipEntry entry = new ZipEntry(zipEntryName);
                            zos.putNextEntry(entry);
                            // Copies in chunks of up to 2048 bytes until read returns -1; a
                            // 5000-byte file is written as 2048, 2048 and 904 bytes.
                            while (true) {
                                int count = bis.read(buffer, 0, 2048);
                                if (count == -1) {
                                    break;
                                } else {
                                    zos.write(buffer, 0, count);
                                }
                            }
                        }
                    }
                    zos.close();
                    packed = true;
                } catch (Exception e) {
                    ErrorReporter.getInstance().recordException(e);
                }
                // The staging folder is removed whether or not packing succeeded.
                BackupActivity.deleteRecursively(new File(dir.toString()));
                // && skips isValidBackup when packing did not finish.
                boolean created = packed && activity1.isValidBackup(localStorageAbsolutePath + "/CallFilter_backup.gzz");
                if (created) {
                    message = activity1.getString(R.string.messageBackupCreated);
                    Toast.makeText(activity1, activity1.getString(R.string.messageBackupCreated), Toast.LENGTH_SHORT).show();
                    message2 = activity1.getString(R.string.messageOpenSharingDialog);
                    activity1.appendStatus(message2);
                } else {
                    message = activity1.getString(R.string.messageBackupFailed);
                }
                activity1.appendStatus(message);
                File fileObject;
                String oldStorageAbsolutePath;
                // The archive path is worked out again, falling back to "/" when the directory or
                // its path is null; with that fallback backupPath becomes //CallFilter_backup.gzz.
                fileObject = activity.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
                if (fileObject == null || (oldStorageAbsolutePath = fileObject.getAbsolutePath()) == null) {
                    oldStorageAbsolutePath = "/";
                }
                String backupPath = oldStorageAbsolutePath.concat("/CallFilter_backup.gzz");
                File file = new File(backupPath);
                if (created && file.exists()) {
                    // getUriForFile needs a provider registered under packageName + ".provider"
                    // whose paths cover this file, and throws IllegalArgumentException otherwise.
                    Uri backupUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("application/zip");
                    intent.putExtra("android.intent.extra.STREAM", backupUri);
                    // Without this read grant the chosen app could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.textBackupSharingSubject));
                    intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.textBackupSharingText));
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.textBackupSharingTitle)));
                }
                return;
            default:
                // The picked file comes back to the activity's result callback under request code
                // 766.
                Intent intent = new Intent().setType("*/*").setAction("android.intent.action.GET_CONTENT");
                activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.textOpenBackupFileTitle)), 766);
        }
    }
}
