/*
 * Fills the caller's AtomicReference with the controller's anonymous user id when the facade is
 * enabled and set up.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetAnonUserIdRunnable extends BaseTask
{
	final GetAnonUserIdTask task;
	final AtomicReference result;
	
	public GetAnonUserIdRunnable(GetAnonUserIdTask task, AtomicReference result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled("Returning an empty user ID.")
			&& SdkFacade.checkSetup("getApptimizeAnonUserId"))
		{
			String id = SdkFacade.getController().getAnonUserId();
			result.set(id);
		}
		else
		{
			// Being disabled or not set up yields an empty string, never a leftover null.
			result.set("");
		}
	}
}
