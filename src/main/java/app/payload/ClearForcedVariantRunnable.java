/*
 * Removes one forced variant, the id carried by the task, from the forced-variant cache once the
 * facade is enabled and setup is confirmed.
 */
package app.payload;

import app.strings.StringLookup;

class ClearForcedVariantRunnable extends BaseTask
{
	final ClearForcedVariantTask task;
	
	public ClearForcedVariantRunnable(ClearForcedVariantTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled(StringLookup.lookupStringFlagged("1951")))
		{
			if (SdkFacade.checkSetup("clearForcedVariant"))
			{
				ForcedVariantCache fvc = SdkFacade.getController().getForcedVariantCache();
				fvc.clearForcedVariant(task.variantId);
			}
		}
	}
}
