/*
 * Dependency gate whose precondition is always reported unsatisfied. Its trigger holds forever
 * while the host is disabled or not ready, and, for a tracked host, until privacy settings or
 * install consent allow it; once these hold it returns no trigger.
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
import app.tracking.ConsentPolicy;

public final class ConnectivityTrigger extends AbstractJob {
	public static final String KEY = JobNames.dependencyPostInstallReady;
	public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", KEY);

	// Syntactic sugar
	public static JobContract create() { return new ConnectivityTrigger(); }

	public ConnectivityTrigger() { super(KEY, tracker); }

	public Precondition precondition(JobArgs args) {
		return Preconditions.unsatisfied();
	}

	public Trigger trigger(JobArgs args) {
		if (!args.host.settings().isEnabled()) return Triggers.waitForever();
		if (!args.host.state().isReady()) return Triggers.waitForever();

		// Untracked hosts skip the consent check entirely. Example: tracked, privacy not allowed
		// and consent kinds lacking Install gives waitForever; either one being present gives
		// Triggers.none().
		boolean tracked = args.host.state().isTracked();
		if (tracked) {
			// Wait unless allowed by privacy settings or by install consent
			boolean privacy = args.host.settings().getRuntime().getPrivacy().isAllowed();
			boolean consent = args.consent.getKinds().contains(ConsentPolicy.Install);
			if (!privacy && !consent) return Triggers.waitForever();
		}
		return Triggers.none();
	}

	@Override
	public Precondition checkPrecondition(JobHostParameters args) { return precondition((JobArgs)args); }

	@Override
	public Trigger checkTrigger(JobHostParameters args) { return trigger((JobArgs)args); }
}
