/*
 * Forces the task's variant id in the controller's forced-variant cache, skipped when the facade
 * is disabled or checkSetup fails.
 */
package app.payload;

class ForceVariantRunnable extends BaseTask
{
	final ForceVariantTask task;
	
	public ForceVariantRunnable(ForceVariantTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{
		if (!SdkFacade.isDisabled("Ignoring force variant call."))
		{
			if (SdkFacade.checkSetup("forceVariant"))
			{
				ForcedVariantCache fvc = SdkFacade.getController().getForcedVariantCache();
				fvc.forceVariant(task.variantId);
			}
		}
	}
}
