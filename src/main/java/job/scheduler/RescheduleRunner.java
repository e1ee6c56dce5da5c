/*
 * Runnable posted by reschedule; on the executor it resolves and schedules jobs if the scheduler
 * has started.
 */
package job.scheduler;

public final class RescheduleRunner implements Runnable {

    public final JobScheduler scheduler;

    public RescheduleRunner(JobScheduler scheduler) {

        this.scheduler = scheduler;
    }

    @Override
    public final void run() {

        JobScheduler.rescheduleAsync(this.scheduler);
    }
}
