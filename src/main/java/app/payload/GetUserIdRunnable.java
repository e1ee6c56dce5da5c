/*
 * Stores the controller's customer user id in the caller's AtomicReference when enabled and
 * checkSetup passes for getCustomerUserId; otherwise the reference is left as the caller created
 * it.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetUserIdRunnable extends BaseTask
{
	final GetUserIdTask task;
	final AtomicReference result;
	
	public GetUserIdRunnable(GetUserIdTask task, AtomicReference result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled("Returning a null user ID.")
			&& SdkFacade.checkSetup("getCustomerUserId"))
		{
			String id = SdkFacade.getController().getCustomerUserId();
			result.set(id);
		}
	}
}
