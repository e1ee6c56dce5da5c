/*
 * Forwards each triggered event, cast to SyncEvent, to SyncController.handle with the stored
 * owner; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.SyncController;
import app.core.SyncEvent;

import common.event.trigger.TriggerListener;

public final class SyncEventRelay implements TriggerListener
{
	public final SyncController owner;
	
	public SyncEventRelay( SyncController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		SyncController.handle( this.owner, ( SyncEvent ) event );
	}

}
