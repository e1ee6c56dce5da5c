/*
 * Fetches the pilot targeting id synchronously: runSync runs GetPilotTargetingIdRunnable, then the
 * AtomicReference, which starts as null, is read and returned.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetPilotTargetingIdTask extends ResultTask
{
	public String fetchPilotTargetingId()
	{
		AtomicReference<String> result = new AtomicReference<String>(null);
		SdkFacade.getInstance().getExecutor().runSync(new GetPilotTargetingIdRunnable(this, result));
		return result.get();
	}

	@Override
	public Object getResult()
	{
		return fetchPilotTargetingId();
	}
}
