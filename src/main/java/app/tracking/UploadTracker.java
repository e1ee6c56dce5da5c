/*
 * Runs as a persistent IO job that depends on the init job and flushes pending payload queues in a
 * fixed order. buildPayloads wraps the JobArgs in one PayloadProcessor and passes it to each
 * queue's send, which leads back through handlePayload to validatePayload. A successful run stamps
 * lastSentTime, which isUpToDate compares with the policy change time and the state update time.
 */
package app.tracking;

import app.log.Logger;
import app.strings.StringLookup;
import app.util2.TimeUtils;
import diagnostics.Diagnostics;
import job.scheduler.JobContext;
import job.scheduler.JobOutcome;
import job.scheduler.JobOutcomes;
import job.scheduler.JobResult;
import job.scheduler.JobResults;
import job.scheduler.JobType;
import jobs.GenericJob;
import jobs.Job;
import jobs.JobArgs;
import jobs.JobNames;
import task.scheduler.ThreadQueue;

import java.util.Arrays;

public final class UploadTracker extends GenericJob<JobArgs, Void> {
  public static final String TAG = JobNames.jobBackFillPayloads;

  public static final Logger LOG =
      Diagnostics.getInstance().logError("Tracker", TAG);

  /**
   * Stays zero until a send succeeds, so before then isUpToDate holds only when both compared
   * times are zero or less.
   */
  public long lastSentTime = 0;

  public UploadTracker() {
    super(TAG, Arrays.asList(JobNames.jobInit), JobType.Persistent, ThreadQueue.IO, LOG);
  }

  public static ConsentProvider handlePayload(final JobArgs task, ConsentProvider payload) {
    return validatePayload(task, payload);
  }

  public static ConsentProvider validatePayload(final JobArgs task, ConsentProvider payload) {
    // showForm always runs before validateForm with the same context and form. A failed check
    // returns null instead of the payload.
    payload.showForm(task.instance.getContext(), task.form);

    if (!payload.validateForm(task.instance.getContext(), task.form)) {
      LOG.trace("Removing payload that is no longer allowed");

      return null;
    }

    return payload;
  }

  public static Job create() {
    return new UploadTracker();
  }

  public final void flushQueue(final PayloadQueue queue, final String queueName,
      final ConsentHost host) {
    // An empty queue is only logged, so host is never called for it.
    if (queue.length() == 0) {
      LOG.trace("Skipping " + queueName + " queue, empty");

      return;
    }

    LOG.trace(StringLookup.lookupStringFlagged("4955") + queueName + " queue");

    queue.send(host);
  }

  @Override
  public JobResult<Void> buildPayloads(final JobArgs task, final JobContext context) {

    final ConsentHost host = new PayloadProcessor(task);

    // All six queues share one host and are flushed in this order.
    flushQueue(task.payloads.clickQueue(), "click", host);
    flushQueue(task.payloads.updateQueue(), "update", host);
    flushQueue(task.payloads.identityLinkQueue(), "identityLink", host);
    flushQueue(task.payloads.extraQueue(), StringLookup.lookupStringFlagged("4956"), host);
    flushQueue(task.payloads.sessionQueue(), "session", host);
    flushQueue(task.payloads.eventQueue(), "event", host);

    return JobResults.success();
  }

  @Override
  public void recordSendTime(final JobArgs task, final Void summary, final boolean success,
      final boolean terminal) {
    // A failed run keeps the previous stamp, so a failure never makes the job look up to date;
    // terminal is not consulted.
    if (success == false) {
      return;
    }

    this.lastSentTime = TimeUtils.currentTimeMillis();
  }

  @Override
  public void onCleanup(JobArgs task) {

  }

  @Override
  public JobOutcome createResult(final JobArgs task) {
    return JobOutcomes.create();
  }

  // Up to date once the last send is not older than either recorded change.
  @Override
  public boolean isUpToDate(final JobArgs task) {
    // Example: with a change time of 100 and an update time of 200, a last send at 150 gives
    // false; a send at 200 or later gives true.
    long expires = task.payloads.policy().getChangedTime();
    long updated = task.payloads.state().getUpdatedTime();

    return lastSentTime >= expires && lastSentTime >= updated;
  }

}
