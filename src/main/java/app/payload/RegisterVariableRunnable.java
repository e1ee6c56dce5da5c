/*
 * Registers the task's variable, or returns it unregistered when the facade is disabled, and
 * reports the result through the AtomicReference.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class RegisterVariableRunnable extends BaseTask
{
	final RegisterVariableTask task;
	final AtomicReference result;
	
	public RegisterVariableRunnable(RegisterVariableTask task, AtomicReference result)
	{
		this.task = task;
		this.result = result;
	}
	
	@Override
	public void run()
	{	
		if (SdkFacade.isDisabled("Not registering ApptimizeVar."))
		{
			result.set(task.variable);
			return;
		}

		FeatureVariable registeredVariable = VariableRegistry.register(task.variable);

		// Registration runs even without a controller; only the cloud sync notice needs one.
		if (SdkFacade.getController() != null)
		{
			CloudSync cloudSync = SdkFacade.getController().getCloudSync();

			if (cloudSync != null)
			{
				cloudSync.onVariableRegistered();
			}
		}

		result.set(registeredVariable);
	}
}
