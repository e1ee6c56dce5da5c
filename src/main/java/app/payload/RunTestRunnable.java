/*
 * Runs an experiment definition and stores any RuntimeException it yields in the reference shared
 * with RunTestTask. If skipped, in test mode without a code block, or without a tracker, it stores
 * MetricTracker.fallback instead.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class RunTestRunnable extends BaseTask {
	final RunTestTask task;
	final AtomicReference<RuntimeException> result;
	
	public RunTestRunnable(RunTestTask task, AtomicReference<RuntimeException>  result){
		this.task = task;
		this.result=result;
	}
	@Override
	public void run() {
		
		if (Analytics.shouldSkip("Not running test."))
		{
			this.result.set( MetricTracker.fallback(task.definition, null, task.experimentName, null) );
			return;
		}

		
		// Test mode is checked before the tracker, and it runs the code block registered under the
		// experiment name.
		if(Analytics.isTestMode()){
			
			if(Analytics.getTestCodeBlocks().get(task.experimentName)==null){
				Logger.warn(Analytics.getLogTag(),"Test mode is active, but no active code block is set for the experiment "+ task.experimentName );
				result.set(MetricTracker.fallback(task.definition, null, task.experimentName, null));
				return;
			}
			result.set(Analytics.getMetricTracker().runTestWithCode(task.definition, task.experimentName, Analytics.getTestCodeBlocks().get(task.experimentName)));
			return;
		}
		
		if (Analytics.getMetricTracker() == null)
		{
			// The result of checkSetup is ignored; the fallback runs either way.
			Analytics.checkSetup("runTest"); 
			this.result.set( MetricTracker.fallback(task.definition, null, task.experimentName, null) );
			return;
		}
		
		// The run-test phase is recorded only on this normal path.
		Analytics.recordPhase(task.options, Analytics.ExperimentPhase.RunTest);
		
		RuntimeException error = Analytics.getMetricTracker().runTest(task.experimentName, task.definition);
		result.set(error);

	}
	
}
