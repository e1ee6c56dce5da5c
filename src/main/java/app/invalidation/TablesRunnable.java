/*
 * Runnable that holds an ExposureTracker and an array of table names and passes both to
 * Dispatcher.dispatch when run.
 */
package app.invalidation;

public final class TablesRunnable implements Runnable {
    public final ExposureTracker owner;
    public final String[] tableNames;

    public TablesRunnable(ExposureTracker owner, String[] tableNames) {
        this.owner = owner;
        this.tableNames = tableNames;
    }

    @Override
    public final void run() {
        Dispatcher.dispatch(owner, tableNames);
    }
}
