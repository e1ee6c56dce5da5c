/*
 * Records the task's value for its variable in the facade's dynamic variable map, replacing any
 * earlier value for the same variable; a disabled facade skips it.
 */
package app.payload;

import java.util.Map;

class SetVariableValueRunnable extends BaseTask
{
	final SetVariableValueTask task;
	
	public SetVariableValueRunnable(SetVariableValueTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		if (SdkFacade.isDisabled("Ignoring set active value for dynamic variable call."))
		{
			return;
		}
		else
		{
			final Map dynamicVariableValues = SdkFacade.getDynamicVariableValues();
			dynamicVariableValues.put(task.variable, task.value);
		}
	}
}
