package tracking;

import app.strings.StringLookup;
import app.util2.TimeUtils;
import decisions.JobDecision;
import decisions.JobDecisions;
import decisions.JobResult;
import decisions.JobResults;
import diagnostics.Diagnostics;
import jobs.AbstractJob;
import jobs.JobArgs;
import jobs.JobContract;
import jobs.JobNames;
import app.log.Logger;
import job.scheduler.JobHostParameters;

/** Tracker that emits no tracking events itself; it only waits until the queue is empty
 * and its timeout has passed.
 */
public final class TimeoutTracker extends AbstractJob {
    public static final String trackerName = JobNames.dependencyClickTrackingWait;
    public static final Logger tracker = Diagnostics.getInstance().getLogger(StringLookup.lookupStringFlagged("156"), trackerName);

    public TimeoutTracker() {
        super(trackerName, tracker);
    }

    /** Creates a new instance of the TimeoutTracker */
    public static JobContract create() {
        return new TimeoutTracker();
    }

    @Override
    public JobResult getResult(final JobHostParameters parameters) {
        // Always a skip result; this job only gates others through its decision.
        return skipResult((JobArgs) parameters);
    }

    @Override
    public JobDecision getDecision(final JobHostParameters parameters) {
        return computeDelay((JobArgs) parameters);
    }

    public JobResult skipResult(final JobArgs args) {
        return JobResults.skip();
    }

    /**
     * Forced settings win over everything, even a non-empty queue; only an empty queue whose
     * timeout has run out yields no delay.
     */
    public JobDecision computeDelay(final JobArgs args) {
        // If forced, proceed without delay.
        if (args.settings.isForced()) return JobDecisions.noDelay();

        // Cannot proceed while the queue still holds entries.
        if (args.host.getQueue().length() > 0) return JobDecisions.blocked();

        // Deadline counts from the queue's timestamp, e.g. timestamp 10000 and timeout 3000 give
        // 13000; at time 12000 the delay is 1000.
        final long endTimeMillis = args.host.getQueue().getTimestamp() + args.host.getConfig().getSettings().getTimeouts().getTimeoutMillis();

        // If timeout not yet passed, delay this tracker until it has been passed.
        if (TimeUtils.currentTimeMillis() <= endTimeMillis) return JobDecisions.delayBy(endTimeMillis - TimeUtils.currentTimeMillis());

        // If timeout already passed, enable this tracker immediately.
        return JobDecisions.noDelay();
    }
}
