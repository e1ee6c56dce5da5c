/*
 * Base for persistent jobs that run on the IO thread queue and do nothing by default. Each
 * overridden host callback casts the generic JobHostParameters to JobArgs and forwards to a final
 * typed overload. Those overloads return an empty track event and no delay, always allow running,
 * and ignore completion and cancellation.
 */
package jobs;

import log.Logger;
import host.Delay;
import host.Delays;
import host.JobInput;
import host.JobType;
import host.TrackEvent;
import host.TrackEvents;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;

import java.util.List;

/**
 * Extends the raw GenericJob type, so the host callbacks below take Object and JobHostParameters
 * rather than typed arguments.
 */
public abstract class PersistentIoJob extends GenericJob {
    public PersistentIoJob(String friendlyName, List<String> dependencyNames, Logger logger) {
        // Every subclass is fixed to JobType.Persistent on ThreadQueue.IO; only the name,
        // dependencies and logger vary.
        super(friendlyName, dependencyNames, JobType.Persistent, ThreadQueue.IO, logger);
    }

    @Override
    public TrackEvent runJob(JobHostParameters parameters, JobInput input) {
        // The cast throws ClassCastException if the host passes parameters that are not a JobArgs.
        return runJob((JobArgs) parameters, input);
    }

    @Override
    public void onComplete(JobHostParameters parameters, Object jobData, boolean cancelled, boolean canceledByTasks) {
        // Void cannot be instantiated, so this cast succeeds only when jobData is null; any other
        // object throws ClassCastException.
        onComplete((JobArgs) parameters, (Void) jobData, cancelled, canceledByTasks);
    }

    @Override
    public void onCancel(JobHostParameters parameters) {
        onCancel((JobArgs) parameters);
    }

    @Override
    public Delay createDelay(JobHostParameters parameters) {
        return createDelay((JobArgs) parameters);
    }

    @Override
    public boolean canRun(JobHostParameters parameters) {
        return canRun((JobArgs) parameters);
    }

    /**
     * Declared final, so subclasses cannot add work here; each run yields TrackEvents.empty().
     */
    public final TrackEvent<Void> runJob(JobArgs args, JobInput input) {
        return TrackEvents.empty();
    }

    public final void onComplete(JobArgs args, Void jobData, boolean cancelled, boolean canceledByTasks) { }

    public final void onCancel(JobArgs args) { }

    public final Delay createDelay(JobArgs args) {
        return Delays.none();
    }

    public final boolean canRun(JobArgs args) {
        // No precondition is checked; any parameters let the job run.
        return true;
    }
}
