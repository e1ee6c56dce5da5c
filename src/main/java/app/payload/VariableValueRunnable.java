/*
 * Resolves a dynamic variable into the result shared with VariableValueTask. It uses user-set test
 * values in test mode and the metric tracker otherwise, and each early return leaves the caller's
 * default.
 */
package app.payload;

import app.strings.StringLookup;

import java.util.concurrent.atomic.AtomicReference;

class VariableValueRunnable extends BaseTask {
	final VariableValueTask task;
	final  AtomicReference<Object> result;
	public VariableValueRunnable(VariableValueTask task, AtomicReference<Object> result){
		this.task = task;
		this.result = result;
	}
	@Override
	public void run() {
		
		// Test mode is checked before shouldSkip and checkSetup, so test values are returned even
		// when the normal path would skip.
		if(Analytics.isTestMode()){
			
			if(Analytics.getTestValues().get(task.variable)==null){
				Logger.warn(Analytics.getLogTag(),"Test mode is active, but no user defined value set for the dynamic variable " + task.variable.category);
				return;
			}
			result.set(Analytics.getTestValues().get(task.variable));
			return;
		}
		if (Analytics.shouldSkip("Using default value for ApptimizeVar."))
		{
			return;
		}
		if (!Analytics.checkSetup(StringLookup.lookupStringFlagged("1958")))
		{
			return;
		}
		
		// The run-test phase is recorded only on the normal path, before the tracker resolves the
		// value.
		Analytics.recordPhase(task.options, Analytics.ExperimentPhase.RunTest);
		
		result.set(Analytics.getMetricTracker().resolveValue(task.variable));
		DebugLog.trace("getExperimentValue "+ task.variable.category +"="+result.get());
	}
	
}
