/*
 * Resolves a double feature variable and writes it into the result shared with DoubleValueTask,
 * which reads that result after the blocking run.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class DoubleValueRunnable extends BaseTask {

	final DoubleValueTask task;
	final AtomicReference<Double> result;
	
	public DoubleValueRunnable(DoubleValueTask task, AtomicReference<Double> result){
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (Analytics.shouldSkip("Not running test."))
		{
			return;
		}

		FeatureVariable file = FeatureVariable.createDouble(task.name, task.defaultValue);
		Double val = Analytics.resolveValue(file,task.options);
		// A null result is reported and the default that the caller stored earlier stays in place.
		if (val == null)
		{
			Analytics.getComponents().getErrorReporter().report(ErrorType.NullValueCode.NullValueTest);
			return;
		}
		result.set(val);
	}
	
}
