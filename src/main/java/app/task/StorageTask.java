/*
 * Runs as a persistent job on the IO queue that hands a text payload to UserRegistrar and keeps an
 * attempt counter across runs. Each framework override casts its payload to JobArgs and delegates
 * to a typed helper. Initialisation registers the job as a listener on the payload text, and an
 * Add event then requests another run. The job counts as done once that text is empty. The counter
 * starts at 1, advances only when UserRegistrar says so, and goes back to 1 on reset.
 */
package app.task;

import android.util.Pair;

import app.log.Logger;
import app.strings.StringLookup;
import app.tracking.EventContext;
import app.tracking.TrackEvent;
import app.tracking.UserRegistrar;

import diagnostics.Diagnostics;

import events.EventType;

import execution.JobContext;
import execution.JobResult;
import execution.JobResults;
import execution.JobStatus;
import execution.JobType;

import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;

import payload.JobPayload;

import task.scheduler.ThreadQueue;

import java.util.Arrays;

public final class StorageTask extends GenericJob implements TrackEvent {
    public static final String name;
    public static final Logger log;

    static {
        name = JobNames.jobPayloadQueueEvents;
        log = Diagnostics.getInstance().createLogger(StringLookup.lookupStringFlagged("1720"), name);
    }

    /**
     * Attempt number passed to UserRegistrar: the first run sends 1, and the run after an advance
     * sends 2.
     */
    public int count = 1;

    public StorageTask() {
        super(name,
                Arrays.asList(new String[]{JobNames.dependencyClickTrackingWait,
                        JobNames.dependencyIdentityLinkTrackingWait,
                        JobNames.jobPayloadQueueClicks,
                        JobNames.jobGroupPayloadQueueBase}),
                JobType.Persistent,
                ThreadQueue.IO,
                log);
    }

    public static JobHost create() {
        return new StorageTask();
    }

    @Override
    public JobResult runJob(JobPayload payload, JobContext context) {
        return runOperation((JobArgs) payload, context);
    }

    @Override
    public void onJobResult(JobPayload payload, Object result, boolean success, boolean cancel) {
        applyResult((JobArgs) payload, (Void) result, success, cancel);
    }

    @Override
    public void resetJob(JobPayload payload) {
        resetCount((JobArgs) payload);
    }

    @Override
    public JobStatus initJob(JobPayload payload) {
        return createSuccessResult((JobArgs) payload);
    }

    @Override
    public boolean isJobDone(JobPayload payload) {
        return isEmpty((JobArgs) payload);
    }

    public JobResult<Void> runOperation(final JobArgs payload, JobContext context) {
        // first: whether the attempt counter advances, second: the job result
        Pair pair = UserRegistrar.execute(log, count, payload, payload.key.getText());
        if ((Boolean) pair.first) {
            count++;
        }
        return (JobResult) pair.second;
    }

    /**
     * The outcome is ignored here; the counter is handled only in runOperation and resetCount.
     */
    public void applyResult(JobArgs payload, Void aVoid, boolean success, boolean cancel) {
    }

    public void resetCount(JobArgs payload) {
        count = 1;
    }

    public JobStatus createSuccessResult(JobArgs payload) {
        // Registering on the payload text is what routes its later changes into onEvent.
        payload.key.getText().register(this);
        return JobResults.success();
    }

    public boolean isEmpty(JobArgs payload) {
        return payload.key.getText().length() == 0;
    }

    @Override
    public void onEvent(EventContext eventContext, EventType eventType) {
        // Other event types are ignored, so only additions trigger a rerun.
        if (eventType != EventType.Add) {
            return;
        }
        requestRun();
    }
}
