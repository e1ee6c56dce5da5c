/*
 * Registers a metadata-state-changed listener asynchronously. run posts an inner task to the
 * environment executor. Unless analytics is disabled, that task adds the listener to the SDK when
 * one exists and then to the shared collection.
 */
package app.payload;

class AddMetadataStateChangedListenerTask extends BaseTask {

    final Analytics.MetadataStateChangedListener listener;

    public AddMetadataStateChangedListenerTask(Analytics.MetadataStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Apptimize is disabled; not adding MetadataStateChangedListener.")) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().addListener(listener);
                }

                // Added whether or not an SDK exists, because the null check above guards only the
                // SDK call.
                Analytics.getMetadataStateChangedListeners().add(listener);
            }
        });
    }
}
