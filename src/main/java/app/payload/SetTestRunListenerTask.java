/*
 * Posts a task to the environment executor. Unless analytics is disabled, the task adds the
 * test-run listener to the SDK when one exists and then hands it to setTestRunListener.
 */
package app.payload;

class SetTestRunListenerTask extends BaseTask {

    final Analytics.OnTestRunListener listener;

    public SetTestRunListenerTask(Analytics.OnTestRunListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Not setting OnTestRunListener.")) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().addListener(listener);
                }

                // Reached regardless of the SDK null check, which guards only the SDK
                // registration.
                Analytics.setTestRunListener(listener);
            }
        });
    }
}
