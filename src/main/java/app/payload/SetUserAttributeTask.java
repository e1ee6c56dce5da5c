/*
 * Carries an attribute name and string value and posts a SetUserAttributeRunnable built from
 * itself to the shared executor.
 */
package app.payload;

class SetUserAttributeTask extends BaseTask
{
	final String attributeName;
	final String attributeValue;
	
	public SetUserAttributeTask(String attributeName, String attributeValue)
	{
		this.attributeName = attributeName;
		this.attributeValue = attributeValue;
	}

	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetUserAttributeRunnable(this));
	}
}
