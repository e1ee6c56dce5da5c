/*
 * Decides whether a named boolean feature flag is on and writes the answer into the AtomicBoolean
 * shared with FeatureFlagTask. Each failed check returns early and leaves the caller's initial
 * false in place.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Returns if the feature flag is on for the feature with given name
 *
 */
class FeatureFlagRunnable extends BaseTask {

	final FeatureFlagTask task;
	final AtomicBoolean result;
	
	public FeatureFlagRunnable(FeatureFlagTask task, AtomicBoolean ab){
		this.task = task;
		this.result = ab;
	}
	@Override
	public void run() {
		
		if (Analytics.shouldSkip("Returning false for Feature Flag."))
		{
			return;
		}

		String featureName = task.featureName;
		
		if (featureName == null)
		{
			Logger.error(Analytics.getLogTag(),"Feature flag name must not be null.  Returning false.");
			return;
		}
		// A name equal to the looked-up string is refused with an error, and the flag reads as
		// false.
		if(StringLookup.lookupStringFlagged("1964").compareTo(featureName) == 0){
			
			Logger.error(Analytics.getLogTag(),"Feature flag name must not be empty.  Returning false");
			return;
		}
		// A null metric tracker means setup has not run yet, so the flag reads as off and only a
		// debug message is logged.
		if (Analytics.getMetricTracker() == null)
		{
			Logger.debug(Analytics.getLogTag(),"Feature flag checked before setup called.  Returning false");
			return;
		}

		// The variable is built with type "boolean" and a false default. A null value from it also
		// leaves false.
		FeatureVariable flag= new FeatureVariable(task.featureName, "boolean", null, false);

		Boolean value = (Boolean) flag.value(task.options);
		
		if (value == null)
		{
			Logger.verbose(Analytics.getLogTag(),"Returned null for feature flag!  Returning false.");
			return;
		}

		this.result.set(value);
	
	}

}
