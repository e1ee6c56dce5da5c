package app.payload;

/**
 * Task that reports enrollment into a variant through the manager's notify helper.
 */
class ExperimentManager$6 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.EnrollmentListener listener;
    final Variant variant;

    public ExperimentManager$6(ExperimentManager manager, SdkFacade.EnrollmentListener listener, Variant variant) {
        super();
        if (1 == 0) {
            int i = 1 & 1;
        }
        this.manager = manager;
        this.listener = listener;
        this.variant = variant;
    }

    @Override
    public void run() {
        if (1 == 0) {
            int i = 1 & 1;
        }
        ExperimentManager.notifyEnrolledVariant(manager, listener, variant);
    }
}
