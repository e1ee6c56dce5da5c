/*
 * Posts a task to the environment executor. Unless analytics is disabled, the task adds the
 * test-enrollment-changed listener to the SDK when one exists and then hands it to
 * setTestEnrollmentChangedListener.
 */
package app.payload;

class SetTestEnrollmentChangedListenerTask extends BaseTask {

    final Analytics.OnTestEnrollmentChangedListener listener;

    public SetTestEnrollmentChangedListenerTask(Analytics.OnTestEnrollmentChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Not setting OnTestEnrollmentChangedListener.")) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().addListener(listener);
                }

                // Called even when the SDK is null, so the listener is handed to Analytics before
                // any SDK exists.
                Analytics.setTestEnrollmentChangedListener(listener);
            }
        });
    }
}
