/*
 * Holds the requested offline flag and posts a SetOfflineModeRunnable to the shared executor.
 */
package app.payload;

class SetOfflineModeTask extends BaseTask
{
	final boolean offline;
	
	public SetOfflineModeTask(boolean offline)
	{
		this.offline = offline;
	}

	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetOfflineModeRunnable(this));
	}
}
