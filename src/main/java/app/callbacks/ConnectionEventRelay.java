/*
 * Passes each triggered object, cast to ConnectionEvent, to EventHandler.handle with the owner
 * fixed at construction; mismatched types throw ClassCastException.
 */
package app.callbacks;

import app.core.ConnectionEvent;
import app.core.EventHandler;

import common.event.trigger.TriggerListener;

public final class ConnectionEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public ConnectionEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( ConnectionEvent ) o );
	}

}
