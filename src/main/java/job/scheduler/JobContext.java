/*
 * Holds, in final fields, the executor, host parameters and listener that the scheduler passes to
 * each task, condition and job it attaches.
 */
package job.scheduler;

import host.JobListener;
import thread.dispatch.TaskExecutor;

public final class JobContext<JobHostParametersType> {

    public final TaskExecutor executor;
    public final JobHostParametersType parameters;
    public final JobListener<JobHostParametersType> listener;

    public JobContext(TaskExecutor executor, JobHostParametersType parameters, JobListener<JobHostParametersType> listener) {

        this.executor = executor;
        this.parameters = parameters;
        this.listener = listener;
    }
}
