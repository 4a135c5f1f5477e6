package archive;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.calls.CallDatabase;
import callfilter.app.services.AutoUpdateService;

/**
 * The periodic spam-database update (job 89, run by AutoUpdateService) and the unpacking of zip
 * archives (the downloaded database, a backup).
 */
public final class ArchiveExtractor {
    public static final int UPDATE_JOB_ID = 89;

    private ArchiveExtractor() {
    }

    /** Schedules the update job every intervalMillis, replacing a job already scheduled. */
    public static void schedule(Context context, long intervalMillis) {
        // The id is fixed, so scheduling replaces the earlier job rather than adding one. The
        // system raises intervals under 15 minutes to 15.
        JobInfo job = new JobInfo.Builder(UPDATE_JOB_ID, new ComponentName(context, AutoUpdateService.class))
                .setPeriodic(intervalMillis)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        // getSystemService(Class) needs API 23 or later.
        context.getSystemService(JobScheduler.class).schedule(job);
    }

    /** {@link #schedule} as the settings screen names it. */
    public static void scheduleUpdate(Context context, long intervalMillis) {
        schedule(context, intervalMillis);
    }

    /** Cancels the update job. */
    public static void cancel(Context context) {
        context.getSystemService(JobScheduler.class).cancel(UPDATE_JOB_ID);
    }

    /**
     * {@link #cancel}, and the lookup cache emptied as CacheManagement's Clear empties it: the
     * CallsCache rows and cacheData back to "0000".
     */
    public static void clearCache(Context context) {
        cancel(context);
        // apply writes in the background; the row delete below runs at once.
        context.getSharedPreferences("Settings", 0).edit().putString("cacheData", "0000").apply();
        // A null where clause deletes every CallsCache row.
        new CallDatabase(context, 0).getWritableDatabase().delete("CallsCache", null, null);
    }

    /** {@link #cancel} as the status screen names it. */
    public static void prepare(Context context) {
        cancel(context);
    }

    /**
     * Unpacks the zip archive dir + file (file starts with "/") into destDir; entries keep their
     * folders and overwrite files of the same name.
     */
    public static void unzip(String dir, String file, String destDir) throws IOException {
        File target = new File(destDir);
        byte[] buffer = new byte[8192];
        // The path is plain concatenation, so file must start with "/", as RuleSyncer passes
        // cacheDir's path and "/zdb.zip".
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(dir + file)))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File out = new File(target, entry.getName());
                if (entry.isDirectory()) {
                    // Directory entries only create folders. File entries make their own parents
                    // below, since an entry need not follow its folder's entry.
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    // read gives -1 at the end of the current entry; getNextEntry then moves on.
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
