package app.screening;

/** LoadedStateUpdater as the list download posts it: a list arrived (checkAll for a subscriber). */
public final class ListLoadedTask implements Runnable {
    private final LoadedStateUpdater updater;

    public ListLoadedTask(app.rules.BackupViews task, boolean checkAll) {
        // The task's views are taken when this is built, not when it runs.
        this.updater = new LoadedStateUpdater(new app.backup.BackupViews(task), checkAll);
    }

    @Override
    public void run() {
        updater.run();
    }
}
