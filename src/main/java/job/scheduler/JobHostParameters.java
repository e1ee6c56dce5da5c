/*
 * Base type for host parameters, carrying a timeout in milliseconds that is set once at
 * construction.
 */
package job.scheduler;

public abstract class JobHostParameters {

    public final long timeoutMillis;

    public JobHostParameters(long timeoutMillis) {

        this.timeoutMillis = timeoutMillis;
    }
}
