/*
 * Holds a goal name and runs GoalAchievedRunnable blocking, so the goal is tracked before run
 * returns.
 */
package app.payload;

class GoalAchievedTask extends BaseTask {
	final String goalName;
	public GoalAchievedTask(String goalName){
		this.goalName=goalName;
	}
	@Override
	public void run() {
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new GoalAchievedRunnable(this));
	}

}
