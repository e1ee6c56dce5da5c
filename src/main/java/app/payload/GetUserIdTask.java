/*
 * Runs GetUserIdRunnable through runSync and returns the AtomicReference contents, which stay null
 * if the runnable set nothing.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetUserIdTask extends ResultTask
{
	public String fetchUserId()
	{
		AtomicReference<String> result = new AtomicReference<String>(null);
		SdkFacade.getInstance().getExecutor().runSync(new GetUserIdRunnable(this, result));
		return result.get();
	}

	@Override
	public Object getResult()
	{
		return fetchUserId();
	}
}
