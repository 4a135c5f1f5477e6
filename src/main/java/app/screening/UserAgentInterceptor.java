/*
 * OkHttp interceptor that puts the stored string in the User-Agent header of every request before
 * passing the request down the chain.
 */
package app.screening;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        // header replaces any User-Agent value already set rather than adding a second one.
        requestBuilder.header("User-Agent", this.userAgent);
        // The response is rebuilt without changes.
        return chain.proceed(requestBuilder.build()).newBuilder().build();
    }
}
