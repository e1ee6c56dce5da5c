/*
 * Persistent job on the IO queue that sends entries of the host's main payload queue through
 * CounterRunner and numbers each attempt. Registering in prepareJob makes this job a listener on
 * that queue, so every Add event triggers scheduleRun. sync passes the current counter and raises
 * it only after a successful send. reset returns it to 1, and isReady is true exactly when the
 * queue length is zero.
 */
package tracking2;

import android.util.Pair;

import app.strings.ResourceStrings;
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
 * Counter job sending entries of the host's payload queue
 */
@SuppressWarnings("WeakerAccess")
public final class CounterTracker extends GenericJob implements EventListener {
	public static final String name = JobNames.jobPayloadQueueIdentityLinks;
	public static final Logger tracker = Diagnostics.getInstance().getLogger(ResourceStrings.lookupStringFlagged("4205"), name);

	// Syntactic sugar
	public static JobHost create() { return new CounterTracker(); }

	/**
	 * Begins at 1 and is bumped by one only when CounterRunner reports ok, so after a failure the
	 * same number is sent again on retry.
	 */
	public int counter = 1; // Transmit counter

	// Constructor
	public CounterTracker() {
		super(name, Arrays.asList(JobNames.jobGroupPayloadQueueBase), JobType.Persistent, ThreadQueue.IO, tracker);
	}

	public Pending<Void> runCounter(JobArgs args, RunContext context) {
		// Result pair: first tells whether the send succeeded, second is the pending work returned
		// to the scheduler. Example: counter 5 with first false leaves the counter at 5.
		Pair<Boolean, Pending<Void>> res = CounterRunner.run(tracker, counter, args, args.host.queue());

		boolean ok = res.first;
		if (ok) counter++; // Increment for next request
		Pending<Void> pending = res.second;
		return pending;
	}

	/**
	 * Empty on purpose; finishing, whether or not it succeeded, leaves the counter as it is.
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
		args.host.queue().addListener(this);
		return Results.ok();
	}

	public boolean isEmpty(JobArgs args) {
		return args.host.queue().length() == 0;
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
		// Changes other than Add are ignored, so only new entries cause another run.
		if (changeKind != ChangeKind.Add) return;
		scheduleRun(); // Run again when an entry was added
	}
}
