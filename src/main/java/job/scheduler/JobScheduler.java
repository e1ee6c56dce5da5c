/*
 * Coordinates tasks, conditions and jobs that depend on each other by id, and starts jobs whose
 * dependencies have completed. Before start, submitted tasks and jobs are only recorded in the
 * lists. Start posts a runner to the executor that attaches every item to the shared context, then
 * runs resolveDependencies to set each item's ready flag and scheduleReady to start or restart
 * jobs. After start, submissions, reschedule requests and job completions lead to the same
 * resolve-then-schedule sequence, with posted work running on the executor thread. One lock guards
 * all list access, and the started flag is set only once and never reset.
 */
package job.scheduler;

import condition.JobCondition;
import task.ExecutableTask;
import host.HostJob;
import host.JobListener;
import host.JobType;
import thread.dispatch.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JobScheduler<JobHostParametersType extends JobHostParameters>
        implements Scheduler<JobHostParametersType>, JobListener<JobHostParametersType> {

    public final List<JobCondition<JobHostParametersType>> conditions = new ArrayList<>();
    /**
     * registerJob replaces a Persistent job that has the same id but appends OneShot jobs even
     * when the id repeats, and onJobCompleted removes a OneShot job once it completes.
     */
    public final List<HostJob<JobHostParametersType>> jobs = new ArrayList<>();
    /**
     * submitTask and addTask remove any task with the same id before appending, so those paths
     * leave one task per id.
     */
    public final List<ExecutableTask<JobHostParametersType>> tasks = new ArrayList<>();
    public final JobContext<JobHostParametersType> context;
    /**
     * Guards the three lists and the started check; Java monitors are reentrant, so onJobCompleted
     * can call resolveDependencies and scheduleReady, which lock again, while it already holds the
     * lock.
     */
    public final Object lock = new Object();

    /**
     * Decides whether submissions are only recorded in the lists or posted to the executor to be
     * attached and scheduled.
     */
    public volatile boolean started = false;

    public JobScheduler(TaskExecutor executor, JobHostParametersType parameters) {

        // The scheduler is its own listener in the context that every item receives on attach.
        this.context = new JobContext<>(executor, parameters, this);
    }

    /**
     * Static bridges that the runner classes call on the executor thread; they take raw types
     * because the runners hold raw references.
     */
    public static void addJobAsync(JobScheduler scheduler, HostJob job) {

        scheduler.addJob(job);
    }

    public static void rescheduleAsync(JobScheduler scheduler) {

        scheduler.rescheduleIfStarted();
    }

    public static void restartAsync(JobScheduler scheduler) {

        scheduler.restart();
    }

    public static void addTaskAsync(JobScheduler scheduler, ExecutableTask task) {

        scheduler.addTask(task);
    }

    /**
     * Factory that exposes only the Scheduler interface.
     */
    public static <JobHostParametersType extends JobHostParameters> Scheduler<JobHostParametersType> create(
            TaskExecutor executor,
            JobHostParametersType parameters) {

       return new JobScheduler<>(executor, parameters);
    }

    /**
     * Sets the ready flag of every task, condition and Persistent job. Tasks are always ready, and
     * a condition or Persistent job is ready only when every dependency naming a registered item
     * is known to be completed. Items are resolved in passes, because an item's completion becomes
     * known to its dependents only after that item is resolved.
     */
    public final void resolveDependencies() {

        synchronized (this.lock) {

            Map<String, Boolean> scheduledDependencies = new HashMap<>();
            Map<String, Boolean> completedDependencies = new HashMap<>();
            List<Schedulable<JobHostParametersType>> pending = new ArrayList<>();

            this.collectState(scheduledDependencies, completedDependencies, pending);

            // The 100-pass cap ends the loop when items wait on each other in a cycle; those items
            // stay pending, and setReady is not called for them in this run.
            for (int pass = 0; pending.size() > 0 && pass < 100; pass++) {

                pending.removeAll(this.selectRunnable(scheduledDependencies, completedDependencies, pending));
            }
        }
    }

    /**
     * Considers all the registered jobs for un-scheduled dependencies.
     * If all dependencies are met and none of the them have failed, then
     * the job gets scheduled to run.
     */
    @Override
    public void reschedule() {

        // This only posts work; the resolve and schedule steps run later on the executor and are
        // skipped if the scheduler has not started.
        this.context.executor.post(new RescheduleRunner(this));
    }

    @Override
    public void submitTask(ExecutableTask<JobHostParametersType> task) {

        synchronized (this.lock) {

            // Before start the task is only recorded; attachAll attaches it when start's runner
            // calls restart.
            if (!this.started) {

                this.removeTaskById(task.getId());
                this.tasks.add(task);

                return;
            }
        }

        // Posted outside the lock; the executor later calls addTask, which attaches the task and
        // reschedules.
        this.context.executor.post(new TaskSubmitter(this, task));
    }

    @Override
    public boolean isJobReady(HostJob<JobHostParametersType> job) {

        synchronized (this.lock) {

            // The status maps are rebuilt for each call, so the answer reflects the lists at this
            // moment.
            return this.dependenciesSatisfied(
                    job.getDependencies(),
                    this.taskStatusMap(),
                    this.jobStatusMap(),
                    this.conditionStatusMap());
        }
    }

    @Override
    public void onJobCompleted(HostJob<JobHostParametersType> job) {

        synchronized (this.lock) {

            // Completions that arrive before start are ignored, and the job stays in the list.
            if (!this.started) {

                return;
            }

            // Removing a completed OneShot job keeps scheduleReady from choosing it again;
            // Persistent jobs stay registered.
            if (job.getType() == JobType.OneShot) {

                this.jobs.remove(job);
            }

            // A completion can unblock dependents, so readiness is recomputed before scheduling.
            this.resolveDependencies();
            this.scheduleReady();
        }
    }

    @Override
    public void submitJob(HostJob<JobHostParametersType> job) {

        synchronized (this.lock) {

            if (!this.started) {

                this.registerJob(job);

                return;
            }
        }

        this.context.executor.post(new JobSubmitter(this, job));
    }

    /**
     * Returns the pending candidates that can be resolved in this pass and sets their ready flag.
     * A candidate is skipped when any dependency is registered but its completion is not yet
     * known. Dependencies with no registered item are ignored.
     */
    public final List<Schedulable<JobHostParametersType>> selectRunnable(
            Map<String, Boolean> scheduledDependencies,
            Map<String, Boolean> completedDependencies,
            List<Schedulable<JobHostParametersType>> pending) {

        List<Schedulable<JobHostParametersType>> runnable = new ArrayList<>();

        candidates:
        for (Schedulable<JobHostParametersType> candidate : pending) {

            boolean ready = true;

            for (String taskId : candidate.getDependencies()) {

                if (scheduledDependencies.containsKey(taskId) && !completedDependencies.containsKey(taskId)) {

                    // Dependency not resolved yet; leave the candidate for a later pass.
                    continue candidates;
                }

                // A registered dependency that is known to be incomplete makes the candidate not
                // ready, but the candidate is still resolved so that its own completion can be
                // published.
                if (scheduledDependencies.containsKey(taskId) && Boolean.FALSE.equals(completedDependencies.get(taskId))) {

                    ready = false;
                }
            }

            candidate.setReady(ready);

            // Publishing here lets later candidates in the same pass, and in later passes, resolve
            // against this one. Example: task A is completed, condition C depends on A, and
            // Persistent job J depends on C. Conditions come before jobs in pending, so C resolves
            // as ready and records its completion, and J then resolves in the same pass.
            completedDependencies.put(candidate.getId(), candidate.isCompleted());
            runnable.add(candidate);
        }

        return runnable;
    }

    /**
     * Maps each task id to its completion; if an id repeats, the last task's value wins.
     */
    public final Map<String, Boolean> taskStatusMap() {

        Map<String, Boolean> taskStatus = new HashMap<>();

        for (ExecutableTask<JobHostParametersType> task : this.tasks) {

            taskStatus.put(task.getId(), task.isCompleted());
        }

        return taskStatus;
    }

    /**
     * Runs on the executor after submitTask posts it. It replaces any task with the same id and
     * attaches the task only once the scheduler has started. Rescheduling happens after the lock
     * is released, and each of those steps locks again.
     */
    public final void addTask(ExecutableTask task) {

        synchronized (this.lock) {

            this.removeTaskById(task.getId());
            this.tasks.add(task);

            if (!this.started) {

                return;
            }

            task.attach(this.context);
        }

        this.resolveDependencies();
        this.scheduleReady();
    }

    /**
     * Persistent jobs replace any job with the same id, OneShot jobs are appended, and other types
     * are dropped. Both callers hold the lock.
     */
    public final void registerJob(HostJob job) {

        switch (job.getType()) {

            case Persistent:

                this.removeJobById(job.getId());
                this.jobs.add(job);
                break;

            case OneShot:

                this.jobs.add(job);
                break;

            default:

                break;
        }
    }

    /**
     * The status maps are built once before the loop, so a job started here does not change what
     * later candidates in this call see.
     */
    public final void dispatch(List<HostJob<JobHostParametersType>> runnable) {

        Map<String, Boolean> taskStatus = this.taskStatusMap();
        Map<String, Boolean> jobStatus = this.jobStatusMap();
        Map<String, Boolean> conditionStatus = this.conditionStatusMap();

        for (HostJob<JobHostParametersType> candidate : runnable) {

            if (!this.dependenciesSatisfied(candidate.getDependencies(), taskStatus, jobStatus, conditionStatus)) {

                continue;
            }

            // A job that needs a restart is restarted rather than started, and it is not also
            // started in this call.
            if (candidate.needsRestart()) {

                candidate.restart();

                continue;
            }

            if (!candidate.canStart()) {

                continue;
            }

            candidate.start();
        }
    }

    /**
     * Returns false as soon as any dependency id maps to false in any of the three maps. An id
     * absent from all of them counts as satisfied, and an empty list returns true. Example: for
     * dependencies [a, b] where task a is true and job b is false, the result is false at b.
     */
    public final boolean dependenciesSatisfied(
            List<String> dependencies,
            Map<String, Boolean> taskStatus,
            Map<String, Boolean> jobStatus,
            Map<String, Boolean> conditionStatus) {

        for (String dependencyId : dependencies) {

            Boolean taskFinished = taskStatus.get(dependencyId);

            if (taskFinished != null && !taskFinished) {

                return false;
            }

            Boolean jobFinished = jobStatus.get(dependencyId);

            if (jobFinished != null && !jobFinished) {

                return false;
            }

            Boolean conditionFinished = conditionStatus.get(dependencyId);

            if (conditionFinished != null && !conditionFinished) {

                return false;
            }
        }

        return true;
    }

    /**
     * Maps each condition id to its completion.
     */
    public final Map<String, Boolean> conditionStatusMap() {

        Map<String, Boolean> conditionStatus = new HashMap<>();

        for (JobCondition<JobHostParametersType> condition : this.conditions) {

            conditionStatus.put(condition.getId(), condition.isCompleted());
        }

        return conditionStatus;
    }

    /**
     * Executor-side half of submitJob: registers the job, attaches it only after start, then
     * resolves and schedules outside the lock.
     */
    public final void addJob(HostJob job) {

        synchronized (this.lock) {

            this.registerJob(job);

            if (!this.started) {

                return;
            }

            job.attach(this.context);
        }

        this.resolveDependencies();
        this.scheduleReady();
    }

    public final void removeTaskById(String id) {

        // Iterates from the end so that removing at an index does not shift entries not yet
        // checked; every match is removed.
        for (int index = this.tasks.size() - 1; index >= 0; index--) {

            if (id.equals(this.tasks.get(index).getId())) {

                this.tasks.remove(index);
            }
        }
    }

    /**
     * Marks every task, condition and job id as scheduled. Tasks are set ready and their
     * completion is recorded directly. OneShot jobs are recorded as not completed, so their
     * dependents stay not ready while they remain registered. Conditions and then Persistent jobs
     * go to pending, to be resolved in passes.
     */
    public final void collectState(
            Map<String, Boolean> scheduledDependencies,
            Map<String, Boolean> completedDependencies,
            List<Schedulable<JobHostParametersType>> pending) {

        for (ExecutableTask<JobHostParametersType> task : this.tasks) {

            task.setReady(true);

            scheduledDependencies.put(task.getId(), true);

            completedDependencies.put(task.getId(), task.isCompleted());
        }

        for (JobCondition<JobHostParametersType> condition : this.conditions) {

            scheduledDependencies.put(condition.getId(), true);
            pending.add(condition);
        }

        for (HostJob<JobHostParametersType> hostJob : this.jobs) {

            scheduledDependencies.put(hostJob.getId(), true);

            if (hostJob.getType() == JobType.OneShot) {

                completedDependencies.put(hostJob.getId(), false);

            } else if (hostJob.getType() == JobType.Persistent) {

                pending.add(hostJob);
            }
        }
    }

    @Override
    public void start() {

        synchronized (this.lock) {

            // A repeated call returns here, so StartRunner is posted only once.
            if (this.started) {

                return;
            }

            this.started = true;
        }

        // Posted outside the lock; the runner calls restart, which attaches all items and
        // schedules.
        this.context.executor.post(new StartRunner(this));
    }

    /**
     * OneShot jobs count as incomplete while registered, matching collectState, and jobs of other
     * types are left out, so they never block a dependent.
     */
    public final Map<String, Boolean> jobStatusMap() {

        Map<String, Boolean> jobStatus = new HashMap<>();

        for (HostJob<JobHostParametersType> job : this.jobs) {

            if (job.getType() == JobType.Persistent) {

                jobStatus.put(job.getId(), job.isCompleted());

            } else if (job.getType() == JobType.OneShot) {

                jobStatus.put(job.getId(), false);
            }
        }

        return jobStatus;
    }

    /**
     * Attaches tasks, then conditions, then jobs, all under the lock, each with the same shared
     * context.
     */
    public final void attachAll() {

        synchronized (this.lock) {

            for (ExecutableTask<JobHostParametersType> task : this.tasks) {

                task.attach(this.context);
            }

            for (JobCondition<JobHostParametersType> condition : this.conditions) {

                condition.attach(this.context);
            }

            for (HostJob<JobHostParametersType> job : this.jobs) {

                job.attach(this.context);
            }
        }
    }

    public final void removeJobById(String id) {

        for (int index = this.jobs.size() - 1; index >= 0; index--) {

            if (id.equals(this.jobs.get(index).getId())) {

                this.jobs.remove(index);
            }
        }
    }

    /**
     * Called by StartRunner. Unlike rescheduleIfStarted, it re-attaches every item before
     * resolving and scheduling, and it does nothing before start.
     */
    public final void restart() {

        synchronized (this.lock) {

            if (!this.started) {

                return;
            }
        }

        this.attachAll();
        this.resolveDependencies();
        this.scheduleReady();
    }

    /**
     * Resolves and schedules without re-attaching, and does nothing before start.
     */
    public final void rescheduleIfStarted() {

        synchronized (this.lock) {

            if (!this.started) {

                return;
            }
        }

        this.resolveDependencies();
        this.scheduleReady();
    }

    /**
     * Considers all the registered jobs for un-scheduled dependencies.
     * If all dependencies are met and none of the them have failed, then
     * the job gets scheduled to run.
     */
    public final void scheduleReady() {

        // Completed jobs are skipped, then at most one job per id and one per non-empty group key
        // is chosen, in list order. Example: if jobs A and B are in group g, C has an empty key
        // and none is completed, A and C are chosen, and B waits for a later call.
        synchronized (this.lock) {

            Map<String, Boolean> scheduledJobIds = new HashMap<>();
            Map<String, Boolean> scheduledOneShotKeys = new HashMap<>();
            List<HostJob<JobHostParametersType>> runnable = new ArrayList<>();

            for (HostJob<JobHostParametersType> job : this.jobs) {

                if (job.isCompleted()) {

                    continue;
                }

                String jobId = job.getId();
                String oneShotKey = job.getGroupKey();

                if (scheduledJobIds.containsKey(jobId) || scheduledOneShotKeys.containsKey(oneShotKey)) {

                    continue;
                }

                runnable.add(job);

                scheduledJobIds.put(jobId, true);

                // Empty group keys are never recorded, so jobs with an empty key are limited only
                // by their id.
                if (!oneShotKey.isEmpty()) {

                    scheduledOneShotKeys.put(oneShotKey, true);
                }
            }

            // Runs while the lock is still held, so dispatch sees the same lists that chose the
            // candidates.
            this.dispatch(runnable);
        }
    }
}
