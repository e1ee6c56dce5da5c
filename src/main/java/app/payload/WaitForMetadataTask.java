/*
 * Posts a task that waits a bounded time for the syncer's metadata, and only on the main process.
 * It runs only when settings are not disabled and the active check passes. On other processes it
 * only warns, and only when a timeout was given but no syncer exists.
 */
package app.payload;

import app.strings.StringLookup;

class WaitForMetadataTask extends BaseTask {

    final SetupOptions options;
    final Analytics.WaitCallback callback;

    public WaitForMetadataTask(SetupOptions options, Analytics.WaitCallback callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger.trace(Analytics.getTag(), "Start waitForMetaData");
        final long startTime = Analytics.getCore().getClock().now();
        Analytics.getCore().getTaskRunner().postNow(new BaseTask() {
            @Override
            public void run() {
                if ((Analytics.getSettings() == null || !Analytics.getSettings().isDisabled()) && Analytics.isActive(StringLookup.lookupStringFlagged("1824"))) {
                    Long updateMetaDataTimeout;
                    if (Analytics.getCore().getProcessInfo().isMainProcess()) {
                        updateMetaDataTimeout = options.getUpdateMetaDataTimeout();
                        if (updateMetaDataTimeout != null && Analytics.getCore().getSyncer() != null) {
                            // Non-positive values and values above 5000 are clamped to 5000 ms.
                            // For example, 0 or 8000 becomes 5000, while 3000 stays 3000.
                            if (updateMetaDataTimeout <= 0L || updateMetaDataTimeout > 5000L) {
                                Logger.info(Analytics.getTag(), "The updateMetadataTimeout option in ApptimizeOptions has been set to " + updateMetaDataTimeout + ", but we will use the maximum value of 5000.");
                                updateMetaDataTimeout = 5000L;
                            }

                            Analytics.getConfig().setUpdateMetadataTimeout(updateMetaDataTimeout);

                            // The deadline is taken before waiting, in nanoseconds. For 3000 ms it
                            // is now plus 3,000,000,000 ns, so time spent in waitFor does not push
                            // the gate's deadline later.
                            long deadlineNs = System.nanoTime() + (updateMetaDataTimeout * 1000000L);
                            Logger.debug(Analytics.getTag(), "Starting waiting for metadata (will wait for up to "
                                    + updateMetaDataTimeout + StringLookup.lookupStringFlagged("1825") + Analytics.getCore().getClock().timestamp());

                            // Waits on the syncer for up to the timeout. The fetcher's wait gate
                            // then gets the same absolute deadline.
                            Analytics.getCore().getSyncer().waitFor(updateMetaDataTimeout);

                            Analytics.getFetcher().getWaitGate().setDeadline(deadlineNs);

                            Logger.debug(Analytics.getTag(), "Finished waiting for metadata " + Analytics.getCore().getClock().timestamp());
                        } else {
                            Logger.debug(Analytics.getTag(), "No wait for metadata option.");
                        }

                        // The callback's message is logged as an alert whenever the syncer exists
                        // but is not ready, whether or not a timeout was set.
                        if (Analytics.getCore().getSyncer() != null && !Analytics.getCore().getSyncer().isReady()) {
                            Logger.alert(Analytics.getTag(), callback.getMessage());
                        }
                    } else {
                        updateMetaDataTimeout = options.getUpdateMetaDataTimeout();
                        // The warning appears only when a timeout is set and this process has no
                        // syncer.
                        if (updateMetaDataTimeout != null && Analytics.getCore().getSyncer() == null) {
                            Logger.warn(Analytics.getTag(), "In multiprocess mode, ApptimizeOptions#setUpdateMetadataTimeout is only used on the main process, so will not be applied for this one.");
                        }
                    }
                    DebugLog.log("waitForInitialMetaData: " + Analytics.getCore().getClock().elapsedSince(startTime) + StringLookup.lookupStringFlagged("1826"));
                }
            }
        });
        // Logged right after posting, so it can appear before the posted work has run.
        Logger.trace(Analytics.getTag(), "Finish waitForMetaData");
    }
}
