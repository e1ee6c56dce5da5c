package app.work;

import androidx.work.j_2;

public interface WorkCallback {

	/**
	 * Called with a job id and its j_2 value.
	 */
	void accept(String jobId, j_2 info);
}
