// Stand-in for OkHttp's DeferredSocketAdapter.Factory (okhttp3.internal.platform.android); a type only.
package ba;

public interface k_2 {
}
