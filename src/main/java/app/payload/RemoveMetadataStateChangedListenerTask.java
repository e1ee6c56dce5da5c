/*
 * Unregisters a metadata-state-changed listener asynchronously. run posts an inner task to the
 * environment executor. Unless analytics is disabled, that task removes the listener from the SDK
 * when one exists and then from the shared collection.
 */
package app.payload;

class RemoveMetadataStateChangedListenerTask extends BaseTask {

    final Analytics.MetadataStateChangedListener listener;

    public RemoveMetadataStateChangedListenerTask(Analytics.MetadataStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Apptimize is disabled; not removing MetadataStateChangedListener.")) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().removeListener(listener);
                }

                // Runs regardless of the SDK null check, so a listener added before any SDK
                // existed is still removed here.
                Analytics.getMetadataStateChangedListeners().remove(listener);
            }
        });
    }
}
