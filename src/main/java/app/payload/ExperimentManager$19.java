/*
 * Task whose only work when run is calling the manager's flushMetadata.
 */
package app.payload;

class ExperimentManager$19 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$19(ExperimentManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        ExperimentManager.flushMetadata(manager);
    }
}
