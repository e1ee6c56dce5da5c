/*
 * Looks up a double variable by running DoubleValueRunnable blocking; call and getDoubleValue
 * return the same result.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class DoubleValueTask extends ResultTask {

	final double defaultValue;
	final String name;
	final SetupOptions options;
	
	public DoubleValueTask(double defaultValue, String name, SetupOptions options){
		this.defaultValue = defaultValue;
		this.name = name;
		this.options = options;
	}
	@Override
	public Object call() { 
		return getDoubleValue();
	}

	public Double getDoubleValue() {
		// Seeded with the default, so a skipped or null lookup still returns it: a default of 1.5
		// comes back as 1.5.
		AtomicReference<Double> result = new AtomicReference<Double>(defaultValue);
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new DoubleValueRunnable(this,result));
		
		return result.get();
	}

	
}
