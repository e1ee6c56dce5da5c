/*
 * Task that runs the flush-listener notification through TaskRunner.runSafely, under the manager's
 * log tag.
 */
package app.payload;

class ExperimentManager$18 extends BaseTask {
    final ExperimentManager manager;

    public ExperimentManager$18(ExperimentManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void run() {
        TaskRunner.runSafely(ExperimentManager.getTag(), new ExperimentManager$18$1(this));
    }
}
