// Stand-in for OkHttp's Platform.isAndroid check (okhttp3.internal.platform): a Dalvik/ART VM.
package m7;

public final class e_2 {
    private e_2() {
    }

    public static boolean h() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}
