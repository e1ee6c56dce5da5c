/*
 * Persistent I/O job registered under the public-API priority group name. It passes
 * PersistentIoJob the job names for advanced instructions, consent state and privacy profile,
 * together with a logger tagged by its name.
 */
package app.tracker.impl;

import java.util.Arrays;

import app.log.Logger;
import diagnostics.Diagnostics;
import jobs.JobHost;
import jobs.JobNames;
import jobs.PersistentIoJob;

public final class ScreenViewEvents extends PersistentIoJob {
    public static final String NAME;
    public static final Logger LOG;

    public ScreenViewEvents() {
        super(NAME, Arrays.asList(
                JobNames.jobExecuteAdvancedInstruction,
                JobNames.jobSetConsentState,
                JobNames.jobUpdatePrivacyProfile
        ), LOG);
    }

    public static JobHost create() {

        return new ScreenViewEvents();
    }

    static {
        // Assigned in the static block so that NAME is set before the constructor passes it to
        // super.
        NAME = JobNames.jobGroupPublicApiPriority;
        LOG = Diagnostics.getInstance().getLogger("Tracker", NAME);
    }
}
