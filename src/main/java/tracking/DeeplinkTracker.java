package tracking;

import app.util2.TimeUtils;
import decisions.JobDecision;
import decisions.JobDecisions;
import decisions.JobResult;
import decisions.JobResults;
import diagnostics.Diagnostics;
import events.TrackEvent;
import jobs.AbstractJob;
import jobs.JobArgs;
import jobs.JobContract;
import jobs.JobNames;
import app.log.Logger;
import job.scheduler.JobHostParameters;

/** Tracker without work of its own. On success it sends a deeplink-ready event if this is an
 * instant app with a deeplink. */
public final class DeeplinkTracker extends AbstractJob {
    public static final String trackerName = JobNames.dependencyInstantAppDeeplinkWait;
    public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", trackerName);

    public DeeplinkTracker() {
        super(trackerName, tracker);
    }

    /** Creates a new instance of the DeeplinkTracker */
    public static JobContract create() {
        return new DeeplinkTracker();
    }

    @Override
    public JobResult getResult(final JobHostParameters parameters) {
        // Always a skip result; the only side effect happens in finish.
        return skipResult((JobArgs) parameters);
    }

    @Override
    public void finish(JobHostParameters parameters, boolean success) {
        sendDeeplinkReady((JobArgs) parameters, success);
    }

    @Override
    public JobDecision getDecision(final JobHostParameters parameters) {
        // Checks in computeDelay run in order: apps that are not instant apps with a deeplink
        // proceed even when the configuration is disabled, and a disabled configuration blocks
        // even if the deeplink is already stored.
        return computeDelay((JobArgs) parameters);
    }

    public JobResult skipResult(final JobArgs args) {
        return JobResults.skip();
    }

    /** On success, sends the ready event if this is an instant app with a deeplink. */
    public void sendDeeplinkReady(final JobArgs args, final boolean success) {
        // A failed run emits nothing.
        if (!success) return;

        if (args.context.isInstantApp() && args.context.hasDeeplink()) args.events.emit(TrackEvent.InstantAppDeeplinkReady);
    }

    /** If this app is an instant app with a deeplink, delays until the deeplink is known
     * or until the corresponding timeout has been passed. */
    public JobDecision computeDelay(final JobArgs args) {
        // If this is not an instant app with a deeplink, proceed immediately.
        if (!args.context.isInstantApp() || !args.context.hasDeeplink()) return JobDecisions.noDelay();

        // If disabled in the configuration, block.
        if (!args.host.getConfig().isEnabled()) return JobDecisions.blocked();

        // If the deeplink is already known, proceed immediately.
        if (args.host.getReferrerStore().getDeeplink() != null) return JobDecisions.noDelay();

        final long deeplinkTimeout = args.host.getConfig().getSettings().getDeeplinks().getDeeplinkTimeoutMillis();
        // Timeout counts from the app's start time, not the queue; e.g. start 5000 and timeout
        // 2000 give 7000, so at 6500 the delay is 500.
        final long endTimeMillis = args.context.getStartTime() + deeplinkTimeout;

        // If timeout not yet passed, delay this tracker until it has been passed.
        if (TimeUtils.currentTimeMillis() <= endTimeMillis) return JobDecisions.delayBy(endTimeMillis - TimeUtils.currentTimeMillis());

        // If timeout already passed, enable this tracker immediately.
        return JobDecisions.noDelay();
    }
}
