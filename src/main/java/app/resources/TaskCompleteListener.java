/*
 * Completion listener for a Google Play services Task. It is invoked when the task finishes,
 * whether it succeeded, failed or was cancelled, and then hands the stored MainApplication and the
 * task to MainApplication.handlePushTokenTask.
 */
package app.resources;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final MainApplication application;

    public TaskCompleteListener(MainApplication application) {
        this.application = application;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainApplication.handlePushTokenTask(this.application, task);
    }
}
