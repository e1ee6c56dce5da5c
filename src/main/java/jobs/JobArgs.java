/*
 * Immutable bundle of the dependencies handed to jobs through JobHostParameters. The constructor
 * and the static create factory build the same object from six collaborators and expose each one
 * as a public final field. The first launch time, read from the ConfigSource, becomes the base
 * parameter.
 */
package jobs;

import app.model.ProfileTracker;
import app.throttle.RateLimiter;
import app.tracker.impl.ConfigSource;
import app.tracking2.WritableSession;
import job.scheduler.JobHostParameters;
import tracker.Tracker;
import tracker.Trackable;

/*
    These are used to inject formal dependencies into Jobs
*/

public final class JobArgs extends JobHostParameters {
    public final ProfileTracker config;
    public final ConfigSource job;
    public final WritableSession queue;
    public final Trackable state;
    public final Tracker tracker;
    public final RateLimiter logger;

    public JobArgs(
            ProfileTracker config,
            ConfigSource job,
            WritableSession queue,
            Trackable state,
            Tracker tracker,
            RateLimiter logger
    ) {
        // job must be non-null, because it is dereferenced here before any field is set.
        super(job.getFirstLaunchTime());

        this.config = config;
        this.job = job;
        this.queue = queue;
        this.state = state;
        this.tracker = tracker;
        this.logger = logger;
    }

    /**
     * Factory that only forwards its arguments unchanged to the constructor.
     */
    public static JobArgs create(
            ProfileTracker config,
            ConfigSource job,
            WritableSession queue,
            Trackable state,
            Tracker tracker,
            RateLimiter logger
    ) {
        return new JobArgs(
                config,
                job,
                queue,
                state,
                tracker,
                logger
        );
    }
}
