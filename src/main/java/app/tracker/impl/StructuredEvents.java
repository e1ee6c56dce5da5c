/*
 * Persistent I/O job registered under the structured-events group name. It hands PersistentIoJob
 * the job names for custom identifiers, custom values, deeplinks, deeplink wrapper domains,
 * attribution and identity links, plus a logger tagged by its name.
 */
package app.tracker.impl;

import java.util.Arrays;

import app.log.Logger;
import diagnostics.Diagnostics;
import jobs.JobHost;
import jobs.JobNames;
import jobs.PersistentIoJob;

public final class StructuredEvents extends PersistentIoJob {
    public static final String NAME;
    public static final Logger LOG;

    public StructuredEvents() {
        // The last entry is the public-API priority group name, which is the same constant that
        // ScreenViewEvents uses as its NAME.
        super(NAME, Arrays.asList(
                JobNames.jobRegisterCustomIdentifier,
                JobNames.jobRegisterCustomValue,
                JobNames.jobRegisterDeeplink,
                JobNames.jobRegisterDeeplinkWrapperDomain,
                JobNames.jobRegisterAttribution,
                JobNames.jobRegisterIdentityLink,
                JobNames.jobGroupPublicApiPriority
        ), LOG);
    }

    public static JobHost create() {

        return new StructuredEvents();
    }

    static {
        // Set in the static block so that NAME exists before any constructor passes it to super.
        NAME = JobNames.jobGroupStructuredEvents;
        LOG = Diagnostics.getInstance().getLogger("Tracker", NAME);
    }
}
