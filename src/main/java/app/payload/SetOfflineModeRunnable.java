/*
 * Switches offline mode on the network manager and on cloud sync, logging the direction first; a
 * disabled facade skips everything.
 */
package app.payload;

class SetOfflineModeRunnable extends BaseTask
{
	final SetOfflineModeTask task;
	
	public SetOfflineModeRunnable(SetOfflineModeTask task)
	{
		this.task = task;
	}

	@Override
	public void run()
	{    		
		if (SdkFacade.isDisabled("Setting offline mode is unnecessary because Apptimize performs no communication when disabled."))
		{
			return;
		}
		
		if (task.offline)
		{
			Logger.info(SdkFacade.getLogTag(), "Apptimize is being set to offline mode.");
		} 
		else
		{
			Logger.info(SdkFacade.getLogTag(), "Apptimize is being set to online mode.");
		}

		if (SdkFacade.getNetworkManager() != null)
		{
			SdkFacade.getNetworkManager().setOffline(task.offline);
		}
		else
		{
			// Remembered until the network manager exists
			SdkFacade.setPendingOfflineMode(task.offline);
		}

		// Cloud sync is updated independently of the network manager branch, so either path still
		// reaches it when a controller and cloud sync exist.
		if (SdkFacade.getController() != null)
		{
			CloudSync cloudSync = SdkFacade.getController().getCloudSync();
			if (cloudSync != null)
			{
				cloudSync.setOffline(task.offline);
			}
		}
	}
}
