/*
 * Gets an integer variable's value by running IntegerValueRunnable blocking and reading back the
 * shared result; call delegates to getIntegerValue.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Gets an Integer value by running a lookup on the threading manager
 *
 */
class IntegerValueTask extends ResultTask {
	final int defaultValue;
	final String name;
	final SetupOptions options;
	
	public IntegerValueTask(int defaultValue, String name, SetupOptions options){
		this.defaultValue= defaultValue;
		this.name = name;
		this.options = options;
	}
	@Override
	public Object call() {
		return getIntegerValue();
	}

	public Integer getIntegerValue() {
		// The default is stored first, so a default of 10 is what comes back when the runnable
		// skips or resolves null.
		AtomicInteger result = new AtomicInteger(defaultValue);
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new IntegerValueRunnable(this,result));
		return result.get();
	}

}
