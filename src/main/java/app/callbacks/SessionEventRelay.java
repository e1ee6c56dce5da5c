/*
 * Relays triggered events, cast to SessionEvent, to EventHandler.handle for the owner given at
 * construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.SessionEvent;

import common.event.trigger.TriggerListener;

public final class SessionEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public SessionEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( SessionEvent ) event );
	}

}
