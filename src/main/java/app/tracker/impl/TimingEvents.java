/*
 * Persistent I/O job registered under the sleep group name. It passes the host-sleep and
 * host-retry dependency names to PersistentIoJob, along with a logger tagged by that name.
 */
package app.tracker.impl;

import java.util.Arrays;

import app.log.Logger;
import diagnostics.Diagnostics;
import jobs.JobHost;
import jobs.JobNames;
import jobs.PersistentIoJob;

public final class TimingEvents extends PersistentIoJob {
    public static final String NAME;
    public static final Logger LOG;

    public TimingEvents() {
        super(NAME, Arrays.asList(
                JobNames.dependencyHostSleep,
                JobNames.dependencyHostRetry
        ), LOG);
    }

    public static JobHost create() {

        return new TimingEvents();
    }

    static {
        // The static initializer fills NAME before the constructor hands it to super.
        NAME = JobNames.jobGroupSleep;
        LOG = Diagnostics.getInstance().getLogger("Tracker", NAME);
    }
}
