/*
 * Abstract job type fixed to JobArgs as its parameter type, building on BaseJob.
 */
package jobs;

import log.Logger;
import base.BaseJob;

public abstract class AbstractJob extends BaseJob<JobArgs> implements JobContract {
    public AbstractJob(String friendlyName, Logger logger) {
        super(friendlyName, logger);
    }
}
