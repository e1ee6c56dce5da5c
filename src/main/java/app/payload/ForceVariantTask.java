/*
 * Carries a variant id and runs a ForceVariantRunnable built from itself through runSync.
 */
package app.payload;

class ForceVariantTask extends BaseTask
{
	final Long variantId;
	
	public ForceVariantTask(Long variantId)
	{
		this.variantId = variantId;
	}
	
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().runSync(new ForceVariantRunnable(this));
	}
}
