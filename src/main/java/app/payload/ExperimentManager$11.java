/*
 * Deferred task that reports a test run to its listener and turns the captured boolean into an
 * answer: true becomes YES and false becomes NO.
 */
package app.payload;

class ExperimentManager$11 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.TestRunListener listener;
    final Test test;
    final boolean flag;

    public ExperimentManager$11(ExperimentManager manager, SdkFacade.TestRunListener listener, Test test, boolean flag) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.test = test;
        this.flag = flag;
    }

    @Override
    public void run() {
        listener.onTestRun(test, flag ? SdkFacade.Answer.YES : SdkFacade.Answer.NO);
    }
}
