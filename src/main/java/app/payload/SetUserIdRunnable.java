/*
 * Sets the controller's customer user id to the task's value only when enabled and checkSetup
 * passes; otherwise nothing changes.
 */
package app.payload;

import app.strings.StringLookup;

class SetUserIdRunnable extends BaseTask
{
	final SetUserIdTask task;
	
	public SetUserIdRunnable(SetUserIdTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled("Cannot set the user ID.")
			&& SdkFacade.checkSetup(StringLookup.lookupStringFlagged("1913")))
		{
			SdkFacade.getController().setCustomerUserId(task.userId);
		}
	}
}
