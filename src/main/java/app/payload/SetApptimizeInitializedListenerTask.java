/*
 * Posts a task to the environment executor that, unless analytics is disabled, stores the listener
 * as the initialized listener and then calls notifyInitialized.
 */
package app.payload;

class SetApptimizeInitializedListenerTask extends BaseTask {

    final Analytics.OnApptimizeInitializedListener listener;

    public SetApptimizeInitializedListenerTask(Analytics.OnApptimizeInitializedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Analytics.getEnvironment().getExecutor().post(new BaseTask() {
            @Override
            public void run() {
                if (Analytics.isDisabled("Not setting OnApptimizeInitializedListener.")) {
                    return;
                }

                // The listener is stored while holding the Analytics class lock. notifyInitialized
                // runs after that lock is released.
                synchronized (Analytics.class) {
                    Analytics.setApptimizeInitializedListener(listener);
                }
                Analytics.notifyInitialized();
            }
        });
    }
}
