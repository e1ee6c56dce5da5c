/*
 * Looks up one user attribute by the task's name on the controller and stores it in the caller's
 * AtomicReference.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetUserAttributeRunnable extends BaseTask
{
	final GetUserAttributeTask task;
	final AtomicReference result;
	
	public GetUserAttributeRunnable(GetUserAttributeTask task, AtomicReference result)
	{
		this.task = task;
		this.result = result;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled("Returning null for requested user attribute."))
		{
			// There is no setup check here, only a null test, so a missing controller logs a
			// warning and leaves the result unset.
			if (SdkFacade.getController() != null)
			{
				Object value = SdkFacade.getController().getUserAttribute(task.attributeName);
				result.set(value);
			}
			else
			{
				Logger.warn(SdkFacade.getLogTag(), "Attempted to retrieve user attribute value before setup called. Returning null.");				
			}
		}
	}
}
