/*
 * Task that delivers a variant enrollment to one listener through the manager's static
 * notifyEnrolledVariant, with the captured listener and variant.
 */
package app.payload;

class ExperimentManager$6 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.EnrollmentListener listener;
    final Variant variant;

    public ExperimentManager$6(ExperimentManager manager, SdkFacade.EnrollmentListener listener, Variant variant) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public void run() {
        ExperimentManager.notifyEnrolledVariant(manager, listener, variant);
    }
}
