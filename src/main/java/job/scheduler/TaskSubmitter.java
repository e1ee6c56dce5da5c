/*
 * Runnable posted by submitTask after start; on the executor thread it hands its task to addTask,
 * which replaces, attaches and reschedules.
 */
package job.scheduler;

import task.ExecutableTask;

public final class TaskSubmitter implements Runnable {

    public final JobScheduler scheduler;
    public final ExecutableTask task;

    public TaskSubmitter(JobScheduler scheduler, ExecutableTask task) {

        this.scheduler = scheduler;
        this.task = task;
    }

    @Override
    public final void run() {

        JobScheduler.addTaskAsync(this.scheduler, this.task);
    }
}
