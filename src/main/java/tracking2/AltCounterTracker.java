/*
 * Persistent job on the IO queue that sends entries of the host's updates queue through
 * CounterRunner and tags each attempt with a counter. prepareJob registers the job as a listener
 * on that queue, so each Add event schedules another run. sync hands the current counter to
 * CounterRunner and advances it only when the runner reports success. reset puts it back to 1, and
 * isReady returns true exactly when the queue holds no entries.
 */
package tracking2;

import android.util.Pair;

import diagnostics.Diagnostics;
import events.ChangeKind;
import execution.JobType;
import execution.Pending;
import execution.Result;
import execution.Results;
import execution.RunContext;
import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;
import app.log.Logger;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;
import tracking.CounterRunner;
import tracking.EventListener;
import tracking.PayloadQueue;

import java.util.Arrays;

/**
 * Counter job sending entries of the host's update queue
 */
@SuppressWarnings("WeakerAccess")
public final class AltCounterTracker extends GenericJob implements EventListener {
	public static final String name = JobNames.jobPayloadQueueUpdates;
	public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", name);

	// Syntactic sugar
	public static JobHost create() { return new AltCounterTracker(); }

	/**
	 * Starts at 1 and rises by one for each run that CounterRunner reports as ok; a failed run
	 * leaves it unchanged, so the next attempt reuses the same value.
	 */
	public int counter = 1; // Transmit counter

	// Constructor
	public AltCounterTracker() {
		super(name, Arrays.asList(JobNames.jobGroupPayloadQueueBase), JobType.Persistent, ThreadQueue.IO, tracker);
	}

	public Pending<Void> runCounter(JobArgs args, RunContext context) {
		// The runner returns a pair: whether the send went through, and the pending work the
		// scheduler waits on. Example: with counter 3 and first true, the pending is returned and
		// counter becomes 4.
		Pair<Boolean, Pending<Void>> res = CounterRunner.run(tracker, counter, args, args.host.updates());

		boolean ok = res.first;
		if (ok) counter++; // Increment for next request
		Pending<Void> pending = res.second;
		return pending;
	}

	/**
	 * Intentionally empty: neither the success nor the rerun flag changes the counter.
	 */
	public void onFinished(JobArgs args, Void result, boolean success, boolean rerun) {
	}

	public void resetCounter(JobArgs args) {
		// Reset counter to start from scratch
		counter = 1;
	}

	// Called from prepareJob()
	public Result register(JobArgs args) {
		// Register interest with events
		args.host.updates().addListener(this);
		return Results.ok();
	}

	public boolean isEmpty(JobArgs args) {
		return args.host.updates().length() == 0;
	}

	// Delegate methods
	@Override
	public Pending sync(JobHostParameters args, RunContext context) { return runCounter((JobArgs)args, context); }

	@Override
	public void finish(JobHostParameters args, Object result, boolean success, boolean retry) { onFinished((JobArgs) args, (Void)result, success, retry); }

	@Override
	public void reset(JobHostParameters args) { resetCounter((JobArgs)args); }

	@Override
	public Result prepareJob(JobHostParameters args) { return register((JobArgs)args); }

	@Override
	public boolean isReady(JobHostParameters args) { return isEmpty((JobArgs)args); }

	@Override
	public void onEvent(PayloadQueue queue, ChangeKind changeKind) {
		// Only additions schedule a run; any other change kind returns without effect.
		if (changeKind != ChangeKind.Add) return;
		scheduleRun(); // Run again when an entry was added
	}
}
