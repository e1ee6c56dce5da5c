/*
 * Returns the anonymous user id by running GetAnonUserIdRunnable through runSync and reading the
 * AtomicReference afterwards; getResult just delegates.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetAnonUserIdTask extends ResultTask
{
	public String fetchAnonUserId()
	{
		AtomicReference<String> result = new AtomicReference<String>(null);
		SdkFacade.getInstance().getExecutor().runSync(new GetAnonUserIdRunnable(this, result));
		return result.get();
	}

	@Override
	public Object getResult()
	{
		return fetchAnonUserId();
	}
}
