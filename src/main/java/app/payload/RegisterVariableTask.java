/*
 * Wraps one FeatureVariable; registerVariable runs RegisterVariableRunnable through runSync and
 * returns what it stored, which callers should use in place of the variable they passed.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class RegisterVariableTask extends ResultTask
{
	final FeatureVariable variable;
	
	public RegisterVariableTask(FeatureVariable variable)
	{
		this.variable = variable;
	}
	
	public FeatureVariable registerVariable()
	{
		AtomicReference<FeatureVariable> result = new AtomicReference<FeatureVariable>();
		SdkFacade.getInstance().getExecutor().runSync(new RegisterVariableRunnable(this, result));
		return result.get();
	}

	@Override
	public Object getResult()
	{
		return registerVariable();
	}
}
