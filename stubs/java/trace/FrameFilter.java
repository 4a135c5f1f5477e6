// Stand-in for Crashlytics' StackTraceTrimmingStrategy (firebase-crashlytics internal, not on the classpath).
package trace;

public interface FrameFilter {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] frames);
}
