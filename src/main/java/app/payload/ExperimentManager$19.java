package app.payload;

/**
 * Task that flushes the manager's metadata on whatever executor it is posted to.
 */
class ExperimentManager$19 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$19(ExperimentManager manager) {
        super();
        if (1 == 0) {
            int i = 1 & 1;
        }
        this.manager = manager;
    }

    @Override
    public void run() {
        if (1 == 0) {
            int i = 1 & 1;
        }
        ExperimentManager.flushMetadata(manager);
    }
}
