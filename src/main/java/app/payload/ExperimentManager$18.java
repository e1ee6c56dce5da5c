package app.payload;

/**
 * Runs the flush-listener loop through TaskRunner.runSafely under the manager's tag.
 */
class ExperimentManager$18 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$18(ExperimentManager manager) {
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
        TaskRunner.runSafely(ExperimentManager.getTag(), new ExperimentManager$18$1(this));
    }
}
