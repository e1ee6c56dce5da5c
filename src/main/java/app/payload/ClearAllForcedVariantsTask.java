/*
 * Hands a ClearAllForcedVariantsRunnable to the shared executor through runSync.
 */
package app.payload;

class ClearAllForcedVariantsTask extends BaseTask
{
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().runSync(new ClearAllForcedVariantsRunnable(this));
	}
}
