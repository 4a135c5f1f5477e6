package app.billing;

import client.ContentType;
import client.ResponseContent;
import stream.BufferedDataSource;
import stream.DataSource;

/**
 * Passes length and type through unchanged and only counts bytes as they are read.
 */
public final class ProgressBody extends ResponseContent {

    public final ResponseContent delegate;

    public final Exchange progress;

    public BufferedDataSource bufferedSource;

    public ProgressBody(ResponseContent delegate, Exchange progress) {
        this.delegate = delegate;
        this.progress = progress;
    }

    @Override
    public final long contentLength() {
        ResponseContent content = this.delegate;
        return content.contentLength();
    }

    @Override
    public final ContentType contentType() {
        ResponseContent content = this.delegate;
        return content.contentType();
    }

    @Override
    public final DataSource source() {
        // Created once and reused, so repeated source() calls share one buffer and one byte
        // counter instead of restarting the count.
        if (this.bufferedSource == null) {
            ResponseContent content = this.delegate;
            ProgressSource progressSource = new ProgressSource(content.source(), this);
            this.bufferedSource = new BufferedDataSource(progressSource);
        }
        BufferedDataSource source = this.bufferedSource;
        return source;
    }
}
