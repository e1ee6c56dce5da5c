/*
 * Returns a dynamic variable's value by running VariableValueRunnable blocking with a reference
 * seeded by the default. If the runnable returns early, the default comes back: a default of 5
 * stays 5.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class VariableValueTask extends ResultTask {
	final Object defaultValue;
	final FeatureVariable variable;
	final SetupOptions options;
	
	public VariableValueTask(Object defaultValue, FeatureVariable variable, SetupOptions options){
		this.defaultValue =  defaultValue;
		this.variable = variable;
		this.options = options;
	}
	@Override
	public Object call() {
		AtomicReference<Object> result = new AtomicReference<Object>(defaultValue);
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new VariableValueRunnable(this, result));
		return result.get();
	}

}
