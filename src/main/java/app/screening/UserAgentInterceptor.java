package app.screening;

import androidx.lifecycle.r0_2;

import app.http.HttpResponse;
import app.http.RequestInterceptor;
import app.httpchain.InterceptorChain;

/**
 * Sets the User-Agent header on every outgoing request.
 */
public final class UserAgentInterceptor implements RequestInterceptor {
    public final String userAgent;

    public UserAgentInterceptor(String str) {
        this.userAgent = str;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        r0_2 requestBuilder = chain.request.newBuilder();
        // Replaces any User-Agent header already on the request.
        requestBuilder.e("User-Agent", this.userAgent);
        return chain.proceed(requestBuilder.a()).toBuilder().build();
    }
}
