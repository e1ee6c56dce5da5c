/*
 * Queues a task on the core task runner that marks settings as disabled and then refreshes. It
 * does this only once setup has produced settings, and only when they are not already disabled.
 */
package app.payload;

class DisableTask extends BaseTask {
    @Override
    public void run() {
        Analytics.getCore().getTaskRunner().post(new BaseTask() {
            @Override
            public void run() {
                if (!Analytics.isInitialized() || Analytics.getSettings() == null) {
                    Logger.notice(Analytics.getTag(), "Apptimize.setup not run yet; ignoring disable call.");
                } else if (!Analytics.getSettings().isDisabled()) {
                    Analytics.getSettings().setDisabled(true);
                    Analytics.refresh();
                }
            }
        });
    }
}
