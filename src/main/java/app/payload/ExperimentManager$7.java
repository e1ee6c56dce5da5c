/*
 * Task that records a trace entry and then tells one enrollment listener that it was enrolled in
 * the captured test.
 */
package app.payload;

class ExperimentManager$7 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.EnrollmentListener listener;
    final Test test;

    public ExperimentManager$7(ExperimentManager manager, SdkFacade.EnrollmentListener listener, Test test) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.test = test;
    }

    @Override
    public void run() {
        TraceLog.trace("notifyOnEnrolledInTest");
        listener.onEnrolledInTest(test);
    }
}
