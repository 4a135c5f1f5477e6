/*
 * Wraps a response body so that every read passes through a ProgressSource, which reports progress
 * through the Exchange holding the syncer and label texts. Length and media type come straight
 * from the wrapped body.
 */
package app.billing;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class ProgressBody extends ResponseBody {

    public final ResponseBody delegate;

    public final Exchange progress;

    public BufferedSource bufferedSource;

    public ProgressBody(ResponseBody delegate, Exchange progress) {
        this.delegate = delegate;
        this.progress = progress;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        // The source is built once and reused, so repeated source() calls share a single running
        // byte count.
        if (this.bufferedSource == null) {
            ProgressSource progressSource = new ProgressSource(this.delegate.source(), this);
            this.bufferedSource = Okio.buffer(progressSource);
        }
        return this.bufferedSource;
    }
}
