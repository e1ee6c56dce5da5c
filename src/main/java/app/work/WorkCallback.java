package app.work;

import androidx.work.WorkInfo;

public interface WorkCallback {

	/**
	 * Called with a job id and its WorkInfo value.
	 */
	void accept(String jobId, WorkInfo info);
}
