/*
 * Registers a persistent IO job under the group stored in jobGroup, passing its parent class a
 * fixed list of job names and a logger tagged "Tracker". The static create method returns a new
 * instance typed as JobHost.
 */
package app.tracking2;

import java.util.Arrays;

import diagnostics.Diagnostics;
import app.log.Logger;
import jobs.JobHost;
import jobs.JobNames;
import jobs.PersistentIoJob;

public final class TrackerModule extends PersistentIoJob {
    public static final String jobGroup;
    public static final Logger log;

    public static JobHost create() {
        return new TrackerModule();
    }

    static {
        jobGroup = JobNames.jobGroupAsyncDatapointsGathered;
        log = Diagnostics.getInstance().createLogger("Tracker", jobGroup);
    }

    public TrackerModule() {
        super(jobGroup, Arrays.asList(JobNames.jobAmazonAdvertisingId, JobNames.jobGoogleAdvertisingId, JobNames.jobSamsungCloudAdvertisingId, JobNames.jobGoogleAppSetId, JobNames.jobPrerequisite, JobNames.jobHuaweiAdvertisingId, JobNames.jobAdditionalPrerequisite, JobNames.jobSamsungReferrer, JobNames.jobMetaAttributionId, JobNames.jobMetaReferrer), log);
    }
}
