/*
 * Pairs a FeatureVariable with the value to apply and posts SetVariableValueRunnable to the shared
 * executor.
 */
package app.payload;

class SetVariableValueTask extends BaseTask
{
	final FeatureVariable variable;
	final Object value;
	
	public SetVariableValueTask(FeatureVariable variable, Object value)
	{
		this.variable = variable;
		this.value = value;
	}
	
	@Override
	public void run()
	{
		SdkFacade.getInstance().getExecutor().post(new SetVariableValueRunnable(this));
	}
}
