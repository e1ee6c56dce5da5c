/*
 * Clears every forced variant in the controller's forced-variant cache, but only when the facade
 * reports it is enabled and checkSetup passes for clearAllForcedVariants.
 */
package app.payload;

import app.strings.StringLookup;

class ClearAllForcedVariantsRunnable extends BaseTask
{
	final ClearAllForcedVariantsTask task;

	public ClearAllForcedVariantsRunnable(ClearAllForcedVariantsTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled(StringLookup.lookupStringFlagged("1953")))
		{
			if (SdkFacade.checkSetup("clearAllForcedVariants"))
			{
				ForcedVariantCache fvc = SdkFacade.getController().getForcedVariantCache();
				fvc.clearAllForcedVariants();
			}
		}
	}
}
