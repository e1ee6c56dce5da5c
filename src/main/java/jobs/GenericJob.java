/*
 * Abstract job host that fixes the parameter type to JobArgs and leaves the post-data type to
 * subclasses. It passes its constructor arguments straight to HostJobBase, and the two
 * constructors differ only in whether a queue identifier is supplied.
 */
package jobs;

import log.Logger;
import host.HostJobBase;
import host.JobType;
import task.scheduler.ThreadQueue;

import java.util.List;

public abstract class GenericJob<JobHostPostDataType> extends HostJobBase<JobArgs, JobHostPostDataType> implements JobHost {
    public GenericJob(String friendlyName, String queueIdentifier, List<String> dependencyNames, JobType type, ThreadQueue threadQueue, Logger logger) {
        super(friendlyName, queueIdentifier, dependencyNames, type, threadQueue, logger);
    }

    public GenericJob(String friendlyName, List<String> dependencyNames, JobType type, ThreadQueue threadQueue, Logger logger) {
        // Without a queue identifier the host gets an empty string as its identifier.
        super(friendlyName, "", dependencyNames, type, threadQueue, logger);
    }
}
