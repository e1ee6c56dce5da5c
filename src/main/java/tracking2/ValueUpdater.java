/*
 * Persistent job on the IO queue that detects changes in watched install values and queues an
 * update when they differ from the stored copy. sync builds an Update-kind ConsentProvider, strips
 * time-dependent fields from its data, and compares the result with the values saved in host
 * state; the first run only stores a baseline. finish records the time of each successful run in
 * lastUpdate, which isReady compares against three thresholds.
 */
package tracking2;

import app.strings.ResourceStrings;
import diagnostics.Diagnostics;
import execution.Completion;
import execution.JobType;
import execution.Pending;
import execution.Result;
import execution.Results;
import execution.RunContext;
import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;
import app.json.Dictionary;
import app.log.Logger;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;
import app.tracking.ConsentPolicy;
import app.tracking.ConsentProvider;
import tracking.ConsentProviderFactory;
import app.util2.TimeUtils;

import java.util.Arrays;

public final class ValueUpdater extends GenericJob {
	public static final String name = JobNames.jobUpdateInstall;
	public static final Logger tracker = Diagnostics.getInstance().getLogger(ResourceStrings.lookupStringFlagged("4282"), name);

	// Syntactic sugar
	public static JobHost create() { return new ValueUpdater(); }

	/**
	 * Zero until a run succeeds, so isReady stays false unless all three thresholds are zero or
	 * below.
	 */
	public long lastUpdate = 0;

	public ValueUpdater() {
		super(name, Arrays.asList(JobNames.jobInstallDependency), JobType.Persistent, ThreadQueue.IO, tracker);
	}

	public Pending<Void> pushChanges(JobArgs args, RunContext context) {
		// Drop android_id from the stored values
		Dictionary prev = args.host.state().loadValues();
		// The key is removed and saved at once, so later loads no longer carry it, whatever the
		// rest of this run does.
		if (prev.has("android_id")) {
			prev.remove("android_id");
			args.host.state().saveValues(prev);
		}

		ConsentProvider updates = ConsentProviderFactory.create(ConsentPolicy.Update,
				args.context.getSdkName(), args.host.identity().getValue(),
				TimeUtils.currentTimeMillis(),
				args.timing.getAppKey(),
				args.timing.getAppVersion(),
				args.timing.getPlatform());

		updates.showForm(args.context.getContext(), args.callbacks);
		Dictionary data = updates.getData();

		// Remove time-dependent values
		data.remove("usertime");
		data.remove("uptime");
		data.remove("starttime");

		// Without a stored baseline, every value would look changed, so the first run only records
		// the data and queues nothing.
		if (!args.host.state().isInitialized()) {
			// First run: save current state without pushing changes
			args.host.state().saveValues(data);
			args.host.state().setInitialized(true);

			tracker.trace(ResourceStrings.lookupStringFlagged("4283"));
			return Completion.complete();
		}
		if (prev.equals(data)) {
			tracker.trace("No watched values updated");

			return Completion.complete();
		}

		// Log changes to trace and push update to queue
		for (String key : prev.difference(data).keys()) {
			tracker.trace("Watched value " + key + " updated");
		}

		// Saved before the enabled check, so a change seen while updates are disabled becomes the
		// new baseline and is not queued on a later run.
		args.host.state().saveValues(data);

		if (!args.host.settings().getRuntime().getUpdates().isEnabled()) {
			tracker.trace("Updates disabled, ignoring");
			return Completion.complete();
		}

		// Queue update
		args.host.updates().enqueue(updates);

		return Completion.complete();
	}

	public void onFinished(JobArgs args, Void result, boolean success, boolean rerun) {
		if (success) {
			lastUpdate = TimeUtils.currentTimeMillis();
		}
	}

	public void resetState(JobArgs args) {
		// Does nothing
	}

	// Called from prepareJob()
	public Result register(JobArgs args) {
		return Results.ok();
	}

	public boolean isUpToDate(JobArgs args) {
		// Ready if the last successful run is not older than any of these times
		long start = args.host.settings().getMinTimeMillis();
		long last1 = args.timing.getMinIntervalMillis();
		long last2 = args.host.state().watchedSince();
		long last = lastUpdate;
		// Example: min time 1000, interval value 500, watchedSince 2000 and lastUpdate 1500 give
		// false, because the last run is older than watchedSince.
		return last >= start && last >= last1 && last >= last2;
	}

	// Delegates
	@Override
	public Pending sync(JobHostParameters args, RunContext context) { return pushChanges((JobArgs)args, context); }

	@Override
	public void finish(JobHostParameters args, Object result, boolean success, boolean retry) { onFinished((JobArgs) args, (Void)result, success, retry); }

	@Override
	public void reset(JobHostParameters args) { resetState((JobArgs)args); }

	@Override
	public Result prepareJob(JobHostParameters args) { return register((JobArgs)args); }

	@Override
	public boolean isReady(JobHostParameters args) { return isUpToDate((JobArgs)args); }
}
