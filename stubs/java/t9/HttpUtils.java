// Stand-in for okhttp3.internal.Util's constants.
package t9;

public class HttpUtils {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final String CLIENT_NAME = "OkHttp";
}
