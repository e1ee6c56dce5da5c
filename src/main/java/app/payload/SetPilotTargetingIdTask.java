/*
 * Carries a pilot targeting id and posts SetPilotTargetingIdRunnable to the executor rather than
 * waiting on runSync.
 */
package app.payload;

class SetPilotTargetingIdTask extends BaseTask
{
	final String pilotTargetingId;
	
	public SetPilotTargetingIdTask(String pilotTargetingId)
	{
		this.pilotTargetingId = pilotTargetingId;
	}

	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetPilotTargetingIdRunnable(this));
	}
}
