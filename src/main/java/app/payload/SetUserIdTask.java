/*
 * Holds a user id and posts SetUserIdRunnable to the executor.
 */
package app.payload;

class SetUserIdTask extends BaseTask
{
	final String userId;
	
	public SetUserIdTask(String userId)
	{
		this.userId = userId;
	}
	
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetUserIdRunnable(this));
	}
}
