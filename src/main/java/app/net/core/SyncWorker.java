package app.net.core;

import android.content.Context;

import androidx.work.WorkerParameters;

public class SyncWorker extends BaseWorker {

  /**
   * @param appContext   The application's context.
   * @param wrkPms Parameters to setup the internal state of this worker.
   */
  public SyncWorker(Context appContext, WorkerParameters wrkPms) {
    super(appContext, wrkPms);
  }

  @Override
  public androidx.work.ListenableWorker.Result doWork() {
    // The handler's Result is returned unchanged to WorkManager.
    return getWorkHandler().handleWork(getApplicationContext(), getInputData());
  }
}
