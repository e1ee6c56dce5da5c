/*
 * Stores the pilot targeting id under PILOT_TARGETING_KEY in the controller's PilotTargeting
 * properties, the same place GetPilotTargetingIdRunnable reads; before setup it goes into the
 * facade's pending properties.
 */
package app.payload;

class SetPilotTargetingIdRunnable extends BaseTask
{
	final SetPilotTargetingIdTask task;
	
	public SetPilotTargetingIdRunnable(SetPilotTargetingIdTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{     		
		if (SdkFacade.isDisabled("Not setting pilot targeting id."))
		{
			return;
		}

		if (SdkFacade.getController() != null)
		{
			SdkFacade.getController().setProperty(PropertyStore.ConfigKey.PilotTargeting, MetricTracker.PILOT_TARGETING_KEY, task.pilotTargetingId);
		}
		else
		{
			// Kept until setup has run
			SdkFacade.getPendingProperties().put(MetricTracker.PILOT_TARGETING_KEY, task.pilotTargetingId);
		}
	}
}
