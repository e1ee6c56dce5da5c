/*
 * Marker interface that gives Schedulable a named parameter type for job hosts and adds no
 * members.
 */
package app.tracker.params;

import job.scheduler.Schedulable;

public interface JobHostParameters<JobHostParametersType>
        extends Schedulable<JobHostParametersType> {}
