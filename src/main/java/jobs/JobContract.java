/*
 * Task contract whose execution parameter type is fixed to JobArgs.
 */
package jobs;

import base.ExecutableTask;

public interface JobContract extends ExecutableTask<JobArgs> {
}
