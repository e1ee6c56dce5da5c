/*
 * Dependency gate with an always-satisfied precondition. It holds until a configured delay has
 * passed since the host state's last run and returns a timed wait for the remaining time; an
 * expired timing fires at once.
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

public final class DelayedPlainTrigger extends AbstractJob {
	public static final String KEY = JobNames.dependencyInstallTrackingWait;
	public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", KEY);

	// Syntactic sugar
	public static JobContract create() { return new DelayedPlainTrigger(); }

	public DelayedPlainTrigger() { super(KEY, tracker); }

	public Precondition precondition(JobArgs args) {
		return Preconditions.satisfied();
	}

	public Trigger trigger(JobArgs args) {
		if (args.timing.isExpired()) return Triggers.none();
		// Example: last run at 10000 ms and delay 5000 gives start 15000; at 12000 the wait is
		// 3000 ms, and at 15001 there is no trigger. When current equals start, it still waits,
		// for about zero milliseconds.
		long start = args.host.state().lastRunMillis() + args.host.settings().getRuntime().getTiming().getDelayMillis();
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
