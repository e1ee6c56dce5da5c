/*
 * Posts a task to the environment executor. Unless analytics is disabled, the task adds the
 * experiment-run listener to the SDK when one exists and then hands it to
 * setExperimentRunListener.
 */
package app.payload;

class SetExperimentRunListenerTask extends BaseTask {

    final Analytics.OnExperimentRunListener listener;

    public SetExperimentRunListenerTask(Analytics.OnExperimentRunListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Not setting OnExperimentRunListener.")) {
                    return;
                }

                if (Analytics.getSdk() != null) {
                    Analytics.getSdk().addListener(listener);
                }

                // Reached whether or not an SDK exists, because the null check above guards only
                // the SDK call.
                Analytics.setExperimentRunListener(listener);
            }
        });
    }
}
