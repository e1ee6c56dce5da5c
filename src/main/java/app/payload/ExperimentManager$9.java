/*
 * Task that forwards a run notification to the manager's static notifyTestRun. It passes both the
 * experiment-run listener and the test-run listener, together with the run id and the flag, as
 * captured.
 */
package app.payload;

class ExperimentManager$9 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.ExperimentRunListener runListener;
    final SdkFacade.TestRunListener testListener;
    final Long runId;
    final boolean flag;

    public ExperimentManager$9(ExperimentManager manager, SdkFacade.ExperimentRunListener runListener, SdkFacade.TestRunListener testListener, Long runId, boolean flag) {
        super();
        this.manager = manager;
        this.runListener = runListener;
        this.testListener = testListener;
        this.runId = runId;
        this.flag = flag;
    }

    @Override
    public void run() {
        ExperimentManager.notifyTestRun(manager, runListener, testListener, runId, flag);
    }
}
