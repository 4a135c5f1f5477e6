package app.backup;

/**
 * The list download (app.rules.BackupViews' four-argument form) under the names its result runnables
 * read: context, the list label, the activity (PblActivity) and the binding.
 */
public final class BackupViews {
    public final Object context;
    public final Object label;
    public final Object activity;
    public final Object binding;

    /**
     * The task's four references as they are at construction. Fields the task reassigns later are
     * not seen here.
     */
    public BackupViews(app.rules.BackupViews task) {
        this.context = task.context;
        this.label = task.primary;
        this.activity = task.state;
        this.binding = task.cache;
    }
}
