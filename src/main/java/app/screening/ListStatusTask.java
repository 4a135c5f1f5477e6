package app.screening;

/** StatusRunnable as the list download posts it: its kinds 0..5. */
public final class ListStatusTask implements Runnable {
    private final StatusRunnable status;

    public ListStatusTask(app.rules.BackupViews task, int kind) {
        // kind is passed as given; its range 0..5 is StatusRunnable's to handle.
        this.status = new StatusRunnable(new app.backup.BackupViews(task), kind);
    }

    @Override
    public void run() {
        status.run();
    }
}
