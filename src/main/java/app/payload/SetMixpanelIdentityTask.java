/*
 * Holds an identity string and posts the matching identity runnable built from itself to the
 * executor rather than calling runSync.
 */
package app.payload;

class SetMixpanelIdentityTask extends BaseTask
{
	final String identity;
	
	public SetMixpanelIdentityTask(String identity)
	{
		this.identity = identity;
	}
	
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetMixpanelIdentityRunnable(this));
	}
}
