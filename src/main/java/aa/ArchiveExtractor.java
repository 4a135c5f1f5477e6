package aa;

import android.content.Context;

/** {@link archive.ArchiveExtractor} as CallFilterNetwork names it. */
public final class ArchiveExtractor {
    private ArchiveExtractor() {
    }

    /**
     * Forwards unchanged to archive.ArchiveExtractor, which holds the job id and the network rule.
     */
    public static void schedule(Context context, long intervalMillis) {
        archive.ArchiveExtractor.schedule(context, intervalMillis);
    }

    public static void cancel(Context context) {
        archive.ArchiveExtractor.cancel(context);
    }
}
