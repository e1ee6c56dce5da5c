/*
 * Runs an experiment by passing RunTestRunnable to the threading manager to run blocking, then
 * returns whatever exception it stored; call delegates to runTest.
 */
package app.payload;

import java.util.concurrent.atomic.AtomicReference;

class RunTestTask  extends ResultTask {
	final ExperimentDefinition definition;
	final String experimentName;
	final SetupOptions options;
	public RunTestTask(ExperimentDefinition definition, String experimentName, SetupOptions options){
		this.definition= definition;
		this.experimentName=experimentName;
		this.options = options;
	}
	public RuntimeException runTest(){
		
		// Starts empty, so a null return means the runnable stored no exception.
		AtomicReference<RuntimeException> result = new AtomicReference<RuntimeException>();
		
		MainThreadManager mtm = Analytics.getComponents().getThreading();
		
		mtm.runBlocking(new RunTestRunnable(this, result));
	
		return result.get();
	}

	@Override
	public Object call() {
		return runTest();
	}
}
