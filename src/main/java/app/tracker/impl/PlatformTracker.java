/*
 * Job registered under a rate-limit name. It gives the scheduler a fresh event source and a
 * session source chosen from the rate limiter's current decision. The JobParameters overrides cast
 * to JobArgs and delegate to the typed overloads. Any other parameters type throws a
 * ClassCastException.
 */
package app.tracker.impl;

import app.log.Logger;
import app.source.EventSource;
import app.source.EventSources;
import app.source.SessionSource;
import app.source.SessionSources;
import app.throttle.ThrottleDecision;
import diagnostics.Diagnostics;
import job.scheduler.JobParameters;
import jobs.AbstractJob;
import jobs.JobArgs;
import jobs.JobContract;
import jobs.JobNames;

public final class PlatformTracker
        extends AbstractJob {
    public static final String PLATFORM;
    public static final Logger LOG;

    @Override
    public EventSource createEventSource(JobParameters parameters) {

        return createEventSource((JobArgs) parameters);
    }

    public PlatformTracker() {
        super(PLATFORM, LOG);
    }

    public EventSource createEventSource(JobArgs parameters) {

        return EventSources.create();
    }

    @Override
    public SessionSource createSessionSource(JobParameters parameters) {

        return createSessionSource((JobArgs) parameters);
    }

    public SessionSource createSessionSource(JobArgs parameters) {

        // An unlimited limiter and an allowed decision both yield an unlimited session source. A
        // delayed decision carries its retry-after value into a delayed source, and any other
        // decision gives a blocked source.
        if (parameters.rateLimiter.isUnlimited()) {
            return SessionSources.createUnlimited();
        }
        final ThrottleDecision throttleDecision = parameters.rateLimiter.peek();
        if (throttleDecision.isAllowed()) {
            return SessionSources.createUnlimited();
        }
        if (throttleDecision.isDelayed()) {
            return SessionSources.createDelayed(throttleDecision.getRetryAfter());
        }
        return SessionSources.createBlocked();
    }

    public static JobContract create() {

        return new PlatformTracker();
    }

    static {
        // The static block runs before any constructor, so PLATFORM and LOG are already set when
        // super receives them.
        PLATFORM = JobNames.dependencyRateLimit;
        LOG = Diagnostics.getInstance().getLogger("Tracker", PLATFORM);
    }
}
