// Stand-in for the holder of a preferences DataStore's name (androidx.datastore, not on the classpath).
package app.datastore;

public abstract class DataStoreName {
    public abstract String getName();
}
