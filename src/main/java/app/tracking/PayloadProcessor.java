/*
 * Binds one job's JobArgs so that each payload passed to process goes through
 * UploadTracker.handlePayload with those arguments.
 */
package app.tracking;

import jobs.JobArgs;

public final class PayloadProcessor implements ConsentHost {
  public final JobArgs task;

  public PayloadProcessor(final JobArgs task) {
    this.task = task;
  }

  @Override
  public final ConsentProvider process(final ConsentProvider provider) {
    return UploadTracker.handlePayload(this.task, provider);
  }
}
