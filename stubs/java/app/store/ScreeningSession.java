// Stand-in for a library session holder (likely firebase-sessions) whose value loads from a DataStore-backed repository.
package app.store;

public final class ScreeningSession {
    public final Repository repository = new Repository();

    public static final class Repository {
        public Object load() {
            return null;
        }
    }
}
