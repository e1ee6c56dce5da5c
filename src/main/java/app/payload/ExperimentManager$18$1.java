/*
 * Task that calls onFlush on each flush listener registered with the parent's manager, in list
 * order.
 */
package app.payload;

import java.util.List;

class ExperimentManager$18$1 extends BaseTask {
    final ExperimentManager$18 parent;

    public ExperimentManager$18$1(ExperimentManager$18 o) {
        super();
        this.parent = o;
    }

    @Override
    public void run() {
        for (ExperimentManager.FlushListener listener : (List<ExperimentManager.FlushListener>) ExperimentManager.getFlushListeners(parent.manager)) {
            listener.onFlush();
        }
    }
}
