/*
 * Resolves a string feature variable and writes it into the reference that StringValueTask seeded
 * with the default.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves the string variable's value into the shared result
 *
 */
class StringValueRunnable extends BaseTask {

	final StringValueTask task;
	final  AtomicReference<String> result;
	
	public StringValueRunnable(StringValueTask task, AtomicReference<String> result){
		this.task=task;
		this.result=result;
	}

	@Override
	public void run() {
		if (Analytics.shouldSkip("Not running test."))
		{
			return;
		}

		FeatureVariable file = FeatureVariable.createString(task.name, task.defaultValue);
		// No null check here, so a null result replaces the default with null.
		result.set(Analytics.resolveValue(file,task.options));
	}

	
}
