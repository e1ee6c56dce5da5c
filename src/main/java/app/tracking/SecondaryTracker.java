/*
 * Defines a persistent IO job named by its NAME, waiting on three named dependencies. One of them
 * is the name that UploadTracker uses as its TAG.
 */
package app.tracking;

import app.log.Logger;
import diagnostics.Diagnostics;
import jobs.Job;
import jobs.JobNames;
import jobs.PersistentIoJob;

import java.util.Arrays;

public final class SecondaryTracker extends PersistentIoJob {
  public static final String NAME = JobNames.jobGroupPayloadQueueBase;

  public static final Logger LOG =
      Diagnostics.getInstance().logError("Tracker", NAME);

  public SecondaryTracker() {
    super(NAME,
        Arrays.asList(JobNames.dependencyInstallTrackingWait, JobNames.jobDependencyPayloads,
            JobNames.jobBackFillPayloads),
        LOG);
  }

  public static Job create() {
    return new SecondaryTracker();
  }
}
