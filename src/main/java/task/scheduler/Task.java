/*
 * Operations used to schedule, run, cancel and inspect a task.
 */
package task.scheduler;

public interface Task {
    void cancel();

    boolean isStarted();

    boolean isQueued();

    void start();

    void scheduleDelayed(long millis);

    void execute();

    ThreadQueue getQueue();
}
