package tracker;

import android.util.Pair;

import data.ChangeType;
import diagnostics.Diagnostics;
import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;
import app.log.Logger;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;
import tracking.TrackEvent;
import tracking.TrackingStore;
import tracking.UserRegistrar;
import work.JobInput;
import work.JobResult;
import work.JobType;
import work.JobWait;
import work.JobWaits;

import java.util.Arrays;

/**
 * Persistent tracking job that runs on the IO queue and is woken when an
 * item is added to its tracking store.
 */
public final class Tracker extends GenericJob implements TrackEvent {

    public static final String tag = JobNames.jobTracker;
    public static final Logger logger = Diagnostics
                                        .getInstance()
                                        .logError("Tracker", tag);

    /**
     * Attempt number passed to UserRegistrar. It starts at 1, onStart resets it, and it grows only
     * when the registrar asks.
     */
    public int count;

    public Tracker() {
        super(
            tag,
            Arrays.asList(
                JobNames.dependencyClickTrackingWait,
                JobNames.dependencyIdentityLinkTrackingWait,
                JobNames.jobPayloadQueueClicks,
                JobNames.jobGroupPayloadQueueBase
            ),
            JobType.Persistent,
            ThreadQueue.IO,
            logger
        );
        this.count = 1;
    }

    /**
     * Factory method returning a new tracking job.
     *
     * @return job instance
     */
    public static JobHost create() {
        return new Tracker();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isWaitRequired(JobHostParameters host) {
        // The host must be a JobArgs, or this throws ClassCastException. The job waits while its
        // store is empty.
        return hasEmptyKey((JobArgs) host);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChange(TrackingStore payload, ChangeType action) {
        // Only additions wake the job; every other change type is ignored.
        if (action != ChangeType.Add) { return; }
        wake();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JobWait initWait(JobHostParameters host) {
        return attach((JobArgs) host);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart(JobHostParameters host) {
        reset((JobArgs) host);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JobResult<Void> doWork(JobHostParameters host, JobInput input) {
        return fetch((JobArgs) host, input);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onWorkComplete(JobHostParameters host, Object output, boolean evicted, boolean finished) {
        // Void has no instances, so output must be null or the cast throws.
        onResult((JobArgs) host, (Void) output, evicted, finished);
    }

    /**
     * Processes the tracking store through {@link UserRegistrar} and
     * increments the attempt counter when requested.
     *
     * @param info job arguments
     * @param input job input
     * @return the job result
     */
    public JobResult<Void> fetch(JobArgs info, JobInput input) {
        Pair<Boolean, JobResult<Void>> pair = UserRegistrar.process(
            logger,
            count,
            info,
            info.context.getStore()
        );

        // Auto-unboxing; a null first would throw NullPointerException.
        if (pair.first) {
            count++;
        }

        return pair.second;
    }

    /**
     * Called once the tracking job completes.
     */
    public void onResult(JobArgs info, Void result, boolean evicted, boolean finished) {
        // no-op
    }

    /**
     * Resets the attempt counter.
     *
     * @param info job arguments
     */
    public void reset(JobArgs info) {
        count = 1;
    }

    /**
     * Registers this job as a listener on the tracking store.
     *
     * @param info job arguments
     * @return wait descriptor
     */
    public JobWait attach(JobArgs info) {
        // Registers this job so onChange can wake it when an item is added to the store.
        info.context.getStore()
        .addListener(this);
        return JobWaits.create();
    }

    /**
     * Determines whether the tracking store is empty.
     *
     * @param info job arguments
     * @return {@code true} when the tracking store is empty
     */
    public boolean hasEmptyKey(JobArgs info) {
        return info.context.getStore().length() == 0;
    }

}
