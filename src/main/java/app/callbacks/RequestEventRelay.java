/*
 * Relays each triggered event, cast to RequestEvent, to EventHandler.handle with the handler
 * stored at construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.RequestEvent;

import common.event.trigger.TriggerListener;

public final class RequestEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public RequestEventRelay( EventHandler handler )
	{
		this.owner = handler;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		EventHandler.handle( this.owner, ( RequestEvent ) evt );
	}

}
