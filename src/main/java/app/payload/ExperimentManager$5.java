/*
 * Task that records a trace entry and then tells one enrollment listener that it was unenrolled
 * from the captured test, giving the captured reason.
 */
package app.payload;

class ExperimentManager$5 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.EnrollmentListener listener;
    final Test test;
    final SdkFacade.UnenrollReason reason;

    public ExperimentManager$5(ExperimentManager manager, SdkFacade.EnrollmentListener listener, Test test, SdkFacade.UnenrollReason reason) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.test = test;
        this.reason = reason;
    }

    @Override
    public void run() {
        TraceLog.trace("notifyOnUnenrolledInTest");
        listener.onUnenrolledInTest(test, reason);
    }
}
