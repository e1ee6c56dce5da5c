/*
 * Passes each triggered event, cast to SyncEvent, to UpdateController.handle with the stored
 * owner; the cast picks that overload and rejects other types.
 */
package app.callbacks;

import app.core.SyncEvent;
import app.core.UpdateController;

import common.event.trigger.TriggerListener;

public final class UpdateSyncEventRelay implements TriggerListener
{
	public final UpdateController owner;
	
	public UpdateSyncEventRelay( UpdateController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		UpdateController.handle( this.owner, ( SyncEvent ) evt );
	}

}
