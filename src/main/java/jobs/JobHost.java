/*
 * Host job contract whose parameter type is fixed to JobArgs.
 */
package jobs;

import host.HostJob;

public interface JobHost extends HostJob<JobArgs> {
}
