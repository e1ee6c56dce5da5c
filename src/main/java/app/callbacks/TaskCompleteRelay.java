/*
 * Adapts a Google Play services Task completion callback by passing the completed task, uncast and
 * unchanged, to TaskCompleteController.handle with the owner stored at construction.
 */
package app.callbacks;

import app.core.TaskCompleteController;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteRelay implements OnCompleteListener
{
	public final TaskCompleteController owner;
	
	public TaskCompleteRelay( TaskCompleteController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void onComplete( Task task )
	{
		TaskCompleteController.handle( this.owner, task );
	}

}
