/*
 * Drives attempts to process the host's queue through TrackingHelper and counts them in
 * launchCount, as a persistent job on the IO thread queue that follows jobLaunchDependency and
 * jobGroupPayloadQueueBase. getCompletion registers this object as a queue listener, after which
 * Add events reschedule the job. shouldSkip skips the job while the queue is empty, and reset puts
 * the counter back to 1.
 */
package tracking;

import android.util.Pair;

import diagnostics.Diagnostics;
import execution.Completion;
import execution.Completions;
import execution.ExecutionContext;
import execution.JobType;
import execution.Outcome;
import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;
import app.log.Logger;
import observe.EventType;
import queue.TrackingEvent;
import queue.TrackingHelper;
import queue.TrackingListener;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;

import java.util.Arrays;

/** Tracker job that works through the queue, counting its attempts. */
public final class LaunchCounterTracker extends GenericJob implements TrackingListener {
    public static final String trackerName = JobNames.jobProcessStandardDeeplink;
    public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", trackerName);
    /**
     * One-based attempt number handed to TrackingHelper.attempt; it is changed only by trackLaunch
     * and resetCount.
     */
    public int launchCount = 1;

    public LaunchCounterTracker() {
        super(trackerName, Arrays.asList(JobNames.jobLaunchDependency, JobNames.jobGroupPayloadQueueBase), JobType.Persistent, ThreadQueue.IO, tracker);
    }

    /** Creates a new instance of the LaunchCounterTracker */
    public static JobHost create() {
        return new LaunchCounterTracker();
    }

    @Override
    public Outcome execute(final JobHostParameters parameters, final ExecutionContext context) {
        return trackLaunch((JobArgs) parameters, context);
    }

    @Override
    public void onSuccess(final JobHostParameters parameters, final Object value, final boolean finalAttempt, final boolean cancelled) {
        handleResult((JobArgs) parameters, (Void) value, finalAttempt, cancelled);
    }

    @Override
    public void reset(JobHostParameters parameters) {
        resetCount((JobArgs) parameters);
    }

    @Override
    public Completion getCompletion(JobHostParameters parameters) {
        return registerListener((JobArgs) parameters);
    }

    @Override
    public boolean shouldSkip(final JobHostParameters parameters) {
        return isUnattributed((JobArgs) parameters);
    }

    // Method implementations.

    public Outcome<Void> trackLaunch(final JobArgs args, final ExecutionContext context) {
        // The pair's first element says whether to advance the counter, and its second is the job
        // outcome. Both are cast unchecked, so a different shape throws ClassCastException.
        final Pair result = TrackingHelper.attempt(tracker, launchCount, args, args.host.getQueue());
        if ((Boolean) result.first) ++launchCount;
        return (Outcome) result.second;
    }

    public void handleResult(final JobArgs args, final Void value, final boolean finalAttempt, final boolean cancelled) {
        // Nothing to do.
    }

    @Override
    public void onEvent(final TrackingEvent event, final EventType eventType) {
        // Other event types are ignored, since only an addition can give an empty queue work to
        // process.
        if (eventType != EventType.Add) return;
        reschedule();
    }

    public void resetCount(final JobArgs args) {
        launchCount = 1;
    }

    public Completion registerListener(final JobArgs args) {
        // Registration happens here rather than in the constructor, so queue events reach the job
        // only after the scheduler asks for its completion.
        args.host.getQueue().addListener(this);
        return Completions.done();
    }

    public boolean isUnattributed(final JobArgs args) {
        // A queue of length 0 skips the job, and the Add listener reschedules it once entries
        // arrive.
        return args.host.getQueue().length() == 0;
    }
}
