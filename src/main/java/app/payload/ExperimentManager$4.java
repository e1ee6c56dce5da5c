/*
 * Task that delivers an unenrollment from a variant to one listener by calling the manager's
 * static notifyUnenrolledVariant with the captured listener, variant and reason.
 */
package app.payload;

class ExperimentManager$4 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.EnrollmentListener listener;
    final Variant variant;
    final SdkFacade.UnenrollReason reason;

    public ExperimentManager$4(ExperimentManager manager, SdkFacade.EnrollmentListener listener, Variant variant, SdkFacade.UnenrollReason reason) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.variant = variant;
        this.reason = reason;
    }

    @Override
    public void run() {
        ExperimentManager.notifyUnenrolledVariant(manager, listener, variant, reason);
    }
}
