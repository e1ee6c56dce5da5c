/*
 * Contract the dependency resolver uses for pending items: id, dependency ids, completion, ready
 * flag and attachment.
 */
package job.scheduler;

import java.util.List;

public interface Schedulable<JobHostParametersType> {

    void setReady(boolean ready);

    List<String> getDependencies();

    String getId();

    boolean isCompleted();

    void attach(JobContext<JobHostParametersType> context);

}
