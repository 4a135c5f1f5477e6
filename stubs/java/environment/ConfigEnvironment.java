// Stand-in for Crashlytics' CurrentTimeProvider (firebase-crashlytics internal, not on the classpath).
package environment;

public interface ConfigEnvironment {
    long currentTimeMillis();
}
