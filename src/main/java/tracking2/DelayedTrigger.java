/*
 * Dependency gate that holds work until the oldest entry of the host's queue has aged by a
 * configured delay. An expired timing releases it at once, and the precondition is always
 * satisfied.
 */
package tracking2;

import conditions.Precondition;
import conditions.Preconditions;
import conditions.Trigger;
import conditions.Triggers;
import diagnostics.Diagnostics;
import jobs.AbstractJob;
import jobs.JobArgs;
import jobs.JobContract;
import jobs.JobNames;
import app.log.Logger;
import job.scheduler.JobHostParameters;
import app.util2.TimeUtils;

public final class DelayedTrigger extends AbstractJob {
	public static final String KEY = JobNames.dependencyIdentityLinkTrackingWait;
	public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", KEY);

	// Syntactic sugar
	public static JobContract create() { return new DelayedTrigger(); }

	public DelayedTrigger() { super(KEY, tracker); }

	public Precondition precondition(JobArgs args) {
		return Preconditions.satisfied();
	}

	public Trigger trigger(JobArgs args) {
		if (args.timing.isExpired()) return Triggers.none();
		// An empty queue holds this trigger indefinitely; only a non-empty queue reaches the delay
		// calculation.
		if (args.host.queue().length() == 0) return Triggers.waitForever();
		// Measured from the first queued entry's timestamp rather than from the last run. Example:
		// first entry at 20000 ms and delay 3000 gives start 23000; at 21000 the wait is 2000 ms,
		// and after 23000 there is no trigger.
		long start = args.host.queue().firstTimestamp() + args.host.settings().getRuntime().getTiming().getDelayMillis();
		long current = TimeUtils.currentTimeMillis();
		if (current > start) return Triggers.none();

		long millis = start - TimeUtils.currentTimeMillis();
		return Triggers.waitFor(millis);
	}

	@Override
	public Precondition checkPrecondition(JobHostParameters args) { return precondition((JobArgs)args); }

	@Override
	public Trigger checkTrigger(JobHostParameters args) { return trigger((JobArgs)args); }
}
