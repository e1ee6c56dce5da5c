/*
 * Reads the pilot targeting id from the controller's PilotTargeting property map into the caller's
 * AtomicReference.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

class GetPilotTargetingIdRunnable extends BaseTask
{
	final GetPilotTargetingIdTask task;
	final AtomicReference result;
	
	public GetPilotTargetingIdRunnable(GetPilotTargetingIdTask task, AtomicReference result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public void run()
	{
		// When disabled, or when no controller exists yet, nothing is set and the caller sees the
		// reference's initial value.
		if (!SdkFacade.isDisabled("Returning null for pilot targeting id."))
		{
			if (SdkFacade.getController() != null)
			{
				Map pilotMetricData = SdkFacade.getController().getProperties(PropertyStore.ConfigKey.PilotTargeting);
				String pilotTargetingId = (String) pilotMetricData.get(MetricTracker.PILOT_TARGETING_KEY);
				result.set(pilotTargetingId);
			}
			else
			{
				// Logs a warning instead of reading, and the reference stays untouched.
				Logger.warn(SdkFacade.getLogTag(), StringLookup.lookupStringFlagged("1966"));				
			}
		}
	}
}
