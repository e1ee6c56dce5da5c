/*
 * Runnable posted once by start; on the executor it calls restart to attach all items and
 * schedule.
 */
package job.scheduler;

public final class StartRunner implements Runnable {

    public final JobScheduler scheduler;

    public StartRunner(JobScheduler scheduler) {

        this.scheduler = scheduler;
    }

    @Override
    public final void run() {

        JobScheduler.restartAsync(this.scheduler);
    }
}
