package app.billing;

import androidx.lifecycle.r0_2;

import client.HttpInterceptor;
import client.HttpResponse;
import client.ResponseBuilder;
import transport.InterceptorChain;

/**
 * Every response through this interceptor gets its body wrapped, so a single shared progress
 * object sees all of them. Its content length is logged only for the first body read.
 */
public final class UserAgentInterceptor implements HttpInterceptor {

    public final String userAgent;

    public final Exchange progress;

    public UserAgentInterceptor(String userAgent, Exchange progress) {
        this.userAgent = userAgent;
        this.progress = progress;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        r0_2 requestBuilder = chain.request.newBuilder();
        requestBuilder.e("User-Agent", this.userAgent);
        HttpResponse response = chain.proceed(requestBuilder.a());
        ResponseBuilder responseBuilder = response.newBuilder();
        // Wraps the body so that download progress is reported.
        responseBuilder.body = new ProgressBody(response.body, this.progress);
        return responseBuilder.build();
    }
}
