/*
 * Deferred task that captures a listener, a variant and a flag, and when run reports the variant's
 * experiment id and variant name to that listener with the flag.
 */
package app.payload;

class ExperimentManager$10 extends BaseTask {
    final ExperimentManager manager;
    final SdkFacade.ExperimentRunListener listener;
    final Variant variant;
    final boolean flag;

    public ExperimentManager$10(ExperimentManager manager, SdkFacade.ExperimentRunListener listener, Variant variant, boolean flag) {
        super();
        this.manager = manager;
        this.listener = listener;
        this.variant = variant;
        this.flag = flag;
    }

    @Override
    public void run() {
        listener.onExperimentRun(variant.getExperimentId(), variant.getVariantName(), flag);
    }
}
