/*
 * Resolves an integer feature variable and stores it in the AtomicInteger that IntegerValueTask
 * seeded with the default.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Resolves an Integer value into the shared result
 *
 */
class IntegerValueRunnable extends BaseTask {
	final IntegerValueTask task;
	final AtomicInteger result;
	public IntegerValueRunnable(IntegerValueTask task, AtomicInteger result){
		this.task = task;
		this.result = result;
	}
	@Override
	public void run() {
		if (Analytics.shouldSkip("Not running test."))
		{
			return;
		}
		
		FeatureVariable file = FeatureVariable.createInt(task.name, task.defaultValue);
		Integer val = Analytics.resolveValue(file,task.options);
		// A null result is reported and returns early, because unboxing null into set would throw.
		// The default stays in place.
		if (val == null)
		{
			Analytics.getComponents().getErrorReporter().report(ErrorType.NullValueCode.NullValueTest);
			return;
		}
		result.set(val);
	}

}
