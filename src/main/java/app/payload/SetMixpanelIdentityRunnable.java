/*
 * Sets the _identity entry of the controller's super-property config to the task's identity; when
 * disabled it returns early, and before setup it only logs a warning, storing nothing.
 */
package app.payload;

import app.strings.StringLookup;

class SetMixpanelIdentityRunnable extends BaseTask
{
	final SetMixpanelIdentityTask task;
	
	public SetMixpanelIdentityRunnable(SetMixpanelIdentityTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		if (SdkFacade.isDisabled(StringLookup.lookupStringFlagged("1979")))
		{
			return;
		}

		if (SdkFacade.getController() != null)
		{
			SdkFacade.getController().setProperty(PropertyStore.ConfigKey.MixpanelSuperProperty, "_identity", task.identity);
		}
		else
		{
			Logger.warn(SdkFacade.getLogTag(), "Called setMixpanelIdentity before setup, ignoring.");
		}
	}
}
