/*
 * Task run on resume that pauses the manager's timer and, only when the foreground flag is set,
 * refreshes with Mode.None.
 */
package app.payload;

class ExperimentManager$8$1 extends BaseTask {
    final ExperimentManager$8 parent;
    final boolean foreground;

    public ExperimentManager$8$1(ExperimentManager$8 o, boolean foreground) {
        super();
        this.parent = o;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        ExperimentManager.getTimer(parent.manager).pause();
        if (foreground) {
            parent.manager.refresh(ExperimentManager.Mode.None);
        }
    }
}
