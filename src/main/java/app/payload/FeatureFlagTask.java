/*
 * Answers whether a feature flag is on by running FeatureFlagRunnable blocking with a false-seeded
 * AtomicBoolean, then logs the result and returns it.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicBoolean;

class FeatureFlagTask extends ResultTask {
	final String featureName;
	final SetupOptions options;
	
	
	public FeatureFlagTask(String featureName, SetupOptions options){
		this.featureName = featureName;
		this.options = options;
	}
	@Override
	public Object call() {
		return isFeatureFlagOn();
	}
	
	public Boolean isFeatureFlagOn(){
		// Starting at false means any early return in the runnable reads as off.
		AtomicBoolean on = new AtomicBoolean(false);
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		mtm.runBlocking(new FeatureFlagRunnable(this,on));
		Logger.info(Analytics.getLogTag(),"isFeatureFlagOn " + featureName + " result:"+on.get());
		return on.get();
	}
}
