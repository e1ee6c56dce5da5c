/*
 * Fetches referrer data through PermissionStateCheck as a persistent job on the IO thread queue.
 * Once the scheduler reports the final attempt, it saves that data into both the host's and the
 * events' referrer stores. The scheduler's shouldSkip call stops the job when referrer sources are
 * disabled, install consent for "meta_referrer" is missing, or a referrer is already stored.
 * Otherwise execute produces the info and onSuccess stores it, while reset and getCompletion add
 * no work of their own.
 */
package referrer;

import app.strings.StringLookup;
import app.config.ReferrerSourcesConfigSource;
import diagnostics.Diagnostics;
import events.TrackEvent;
import execution.Completion;
import execution.Completions;
import execution.ExecutionContext;
import execution.JobType;
import execution.Outcome;
import execution.Outcomes;
import jobs.GenericJob;
import jobs.JobArgs;
import jobs.JobHost;
import jobs.JobNames;
import app.log.Logger;
import metareferrer.PermissionStateCheck;
import app.tracking.ConsentPolicy;
import job.scheduler.JobHostParameters;
import task.scheduler.ThreadQueue;

import java.util.Arrays;

/** Referrer-fetching job installed within the tracking dependency graph. */
public final class MetaReferrerTracker extends GenericJob {
    public static final String referrerName = JobNames.jobMetaReferrer;
    public static final Logger tracker = Diagnostics.getInstance().getLogger("Tracker", referrerName);

    public MetaReferrerTracker() {
        // Runs only after the jobInit and jobGroupSleep jobs, per the dependency list given to the
        // base job.
        super(referrerName, Arrays.asList(JobNames.jobInit, JobNames.jobGroupSleep), JobType.Persistent, ThreadQueue.IO, tracker);
    }

    /** Creates a new instance of the MetaReferrerTracker */
    public static JobHost create() {
        return new MetaReferrerTracker();
    }

    @Override
    public Outcome execute(JobHostParameters parameters, final ExecutionContext context) {
        return fetchReferrer((JobArgs) parameters, context);
    }

    @Override
    public void onSuccess(JobHostParameters parameters, Object value, boolean finalAttempt, boolean cancelled) {
        storeReferrer((JobArgs) parameters, (ReferrerInfo) value, finalAttempt, cancelled);
    }

    @Override
    public void reset(JobHostParameters parameters) {
        clearState((JobArgs) parameters);
    }

    @Override
    public Completion getCompletion(JobHostParameters parameters) {
        return skipRegistration((JobArgs) parameters);
    }

    @Override
    public boolean shouldSkip(JobHostParameters parameters) {
        return shouldSkip((JobArgs) parameters);
    }

    // Method implementations.

    public Outcome<ReferrerInfo> fetchReferrer(final JobArgs args, final ExecutionContext context) {
        final ReferrerSourcesConfigSource config = args.host.getConfig().getSettings().getReferrerSources();
        ReferrerInfo referrerInfo;
        try {
            // Any Throwable from the fetch, Errors included, is caught below, so the outcome is
            // built from a ReferrerInfo even on failure.
            referrerInfo = PermissionStateCheck.fetch(args.context.getContext(), config.getAppId(), config.getSources());
        } catch (final Throwable e) {
            tracker.trace(StringLookup.lookupStringFlagged("183") + e.getMessage());
            // The failure case falls back to NoReferrer.none(), so onSuccess receives a
            // non-exception value in both paths.
            referrerInfo = NoReferrer.none();
        }
        return Outcomes.of(referrerInfo);
    }

    public void storeReferrer(final JobArgs args, final ReferrerInfo referrerInfo, final boolean finalAttempt, final boolean cancelled) {
        // Results of non-final attempts are not stored, and a null value neither writes to the
        // stores nor emits the event.
        if (finalAttempt && referrerInfo != null) {
            args.host.getReferrerStore().put(referrerInfo);
            args.events.getReferrerStore().put(referrerInfo);
            // Both stores already hold the info when MetaReferrerCompleted is emitted, so handlers
            // of that event can read it from either.
            args.events.emit(TrackEvent.MetaReferrerCompleted);
        }
    }

    public void clearState(final JobArgs args) {
        // Nothing to do.
    }

    public Completion skipRegistration(final JobArgs args) {
        // Nothing is registered, and completion is reported as done right away.
        return Completions.done();
    }

    public boolean shouldSkip(final JobArgs args) {
        // Checks run in order: disabled sources, then missing consent, then an existing stored
        // referrer. Any one of them skips the job.
        if (!args.host.getConfig().getSettings().getReferrerSources().isEnabled()) return true;
        if (!args.events.consentGranted(ConsentPolicy.Install, "meta_referrer")) return true;
        final ReferrerInfo stored = args.host.getReferrerStore().getStored();
        // A stored entry whose hasReferrer is false does not skip, so the fetch runs again.
        return stored != null && stored.hasReferrer();
    }
}
