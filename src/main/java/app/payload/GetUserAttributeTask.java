/*
 * Returns a user attribute value by running GetUserAttributeRunnable via runSync; the result is
 * null when disabled, before setup, or when the controller returns null.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class GetUserAttributeTask extends ResultTask<Object>
{
	final String attributeName;
	
	public GetUserAttributeTask(String attributeName)
	{
		this.attributeName = attributeName;
	}
	
	@Override
	public Object getResult()
	{
		AtomicReference<Object> result = new AtomicReference<Object>(null);
		SdkFacade.getInstance().getExecutor().runSync(new GetUserAttributeRunnable(this, result));
		return result.get();
	}
}
