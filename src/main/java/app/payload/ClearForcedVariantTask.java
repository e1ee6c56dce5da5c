/*
 * Holds the variant id to clear and runs a ClearForcedVariantRunnable for it via runSync.
 */
package app.payload;

class ClearForcedVariantTask extends BaseTask
{
	final Long variantId;
	
	public ClearForcedVariantTask(Long variantId)
	{
		this.variantId = variantId;
	}
	
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().runSync(new ClearForcedVariantRunnable(this));
	}
}
