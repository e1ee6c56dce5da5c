/*
 * Gets a string variable's value by running StringValueRunnable blocking and returning the shared
 * result; call delegates to getStringValue.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class StringValueTask extends ResultTask {

	final String defaultValue, name;
	final SetupOptions options;
	
	public StringValueTask(String defaultValue, String name, SetupOptions options){
		this.defaultValue = defaultValue;
		this.name = name;
		this.options = options;
	}
	@Override
	public Object call() {
		return getStringValue();
	}
	
	public String getStringValue() {
		
		// Seeded with the default, which is what comes back when the runnable skips.
		AtomicReference<String> result = new AtomicReference<String>(defaultValue);
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new StringValueRunnable(this,result));
		
		return result.get();
	}
}
