/*
 * An OkHttp interceptor that sets the User-Agent header on each request and wraps each response
 * body in a ProgressBody, so reading the body reports progress through the shared Exchange.
 */
package app.billing;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    public final String userAgent;

    public final Exchange progress;

    public UserAgentInterceptor(String userAgent, Exchange progress) {
        this.userAgent = userAgent;
        this.progress = progress;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header() replaces any User-Agent value the request already had, unlike addHeader.
        requestBuilder.header("User-Agent", this.userAgent);
        Response response = chain.proceed(requestBuilder.build());
        Response.Builder responseBuilder = response.newBuilder();
        // Wraps the body so that download progress is reported.
        responseBuilder.body(new ProgressBody(response.body(), this.progress));
        return responseBuilder.build();
    }
}
