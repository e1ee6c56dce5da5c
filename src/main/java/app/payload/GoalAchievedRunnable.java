/*
 * Records a goal by name in the metric tracker after the skip and setup checks. A null goal name
 * is logged as an error and ignored.
 */
package app.payload;

class GoalAchievedRunnable extends BaseTask {
	final GoalAchievedTask task;
	public GoalAchievedRunnable(GoalAchievedTask task){
		this.task = task;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not registering metric."))
		{
			return;
		}
		if (!Analytics.checkSetup("goalAchieved"))
		{
			return;
		}
		if (task.goalName == null)
		{
			Logger.error(Analytics.getLogTag(),"You must call Apptimize.goalAchieved with a non-null goal name");
			return;
		}
		Analytics.getMetricTracker().track(task.goalName);
		
	}

}
