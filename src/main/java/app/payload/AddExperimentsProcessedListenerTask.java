/*
 * Registers an experiments-processed listener asynchronously. run posts an inner task to the
 * environment executor. Unless analytics is disabled, that task attaches the listener to the SDK
 * when one exists and then records it in the shared listener collection.
 */
package app.payload;

import app.strings.ResourceStrings;

class AddExperimentsProcessedListenerTask extends BaseTask {

    final Analytics.OnExperimentsProcessedListener listener;

    public AddExperimentsProcessedListenerTask(Analytics.OnExperimentsProcessedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled(ResourceStrings.lookupStringFlagged("1845"))) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().addListener(listener);
                }

                // This line runs even when the SDK is null, so the null check above skips only the
                // SDK registration.
                Analytics.getExperimentsProcessedListeners().add(listener);
            }
        });
    }
}
