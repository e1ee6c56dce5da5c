/*
 * Runnable posted by submitJob after start; on the executor thread it hands its job to addJob,
 * which registers, attaches and reschedules.
 */
package job.scheduler;

import host.HostJob;

public final class JobSubmitter implements Runnable {

    public final JobScheduler scheduler;
    public final HostJob job;

    public JobSubmitter(JobScheduler scheduler, HostJob job) {

        this.scheduler = scheduler;
        this.job = job;
    }

    @Override
    public final void run() {

        JobScheduler.addJobAsync(this.scheduler, this.job);
    }
}
