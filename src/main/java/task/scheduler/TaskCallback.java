/*
 * Receives whether a task's finished run succeeded, along with the task.
 */
package task.scheduler;

public interface TaskCallback {
    void onComplete(boolean succeeded, Task task);
}
