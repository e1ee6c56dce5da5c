/*
 * Entry points for submitting jobs and tasks, requesting a reschedule, and starting; JobScheduler
 * implements it.
 */
package job.scheduler;

import task.ExecutableTask;
import host.HostJob;

public interface Scheduler<JobHostParametersType> {

    void submitJob(HostJob<JobHostParametersType> job);

    void submitTask(ExecutableTask<JobHostParametersType> task);

    void reschedule();

    void start();

}
