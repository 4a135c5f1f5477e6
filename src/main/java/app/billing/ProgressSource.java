/*
 * Sits between the response body and its reader. Each read adds to a running total and prints the
 * content length once per Exchange. When the length is known and the syncer has an activity, each
 * read also posts a ProgressRunnable with the total, the length and the three label texts stored
 * in the Exchange.
 */
package app.billing;

import android.app.Activity;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.Source;
import okio.ForwardingSource;

// Counts the bytes read from a response body and posts the download progress to the UI.
public final class ProgressSource extends ForwardingSource {

    public final ProgressBody body;

    public long totalRead;

    public ProgressSource(Source source, ProgressBody progressBody) {
        super(source);
        this.body = progressBody;
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        Source source = delegate();
        // Each call asks the delegate for up to 8192 bytes.
        long bytesRead = source.read(sink, 8192L);
        // End of stream (-1) adds nothing, so the total stays the number of bytes actually read.
        long total = this.totalRead += bytesRead != -1 ? bytesRead : 0;
        ProgressBody progressBody = this.body;
        Exchange progress = progressBody.progress;
        ResponseBody content = progressBody.delegate;
        long contentLength = content.contentLength();
        if (bytesRead == -1) {
            return bytesRead;
        }
        // The flag lives on the shared Exchange, so the length is printed only for the first body
        // read through it.
        if (progress.flag) {
            progress.flag = false;
            if (contentLength == -1) {
                System.out.println("content-length: unknown");
            } else {
                System.out.format("content-length: %d\n", Long.valueOf(contentLength));
            }
        }
        // With an unknown length (-1), no percentage can be computed, so nothing is posted.
        if (contentLength != -1) {
            RuleSyncer ruleSyncer = (RuleSyncer) progress.callOrSyncer;
            Activity activity = ruleSyncer.activity;
            if (activity != null) {
                String label = (String) progress.finderOrLabel;
                String separator = (String) progress.codecOrSeparator;
                String unit = (String) progress.connectionOrUnit;
                // One runnable is posted for each successful read.
                activity.runOnUiThread(new ProgressRunnable(total, contentLength, label, separator, unit, ruleSyncer));
            }
        }
        return bytesRead;
    }
}
