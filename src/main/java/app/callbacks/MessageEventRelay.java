/*
 * Relays each triggered object, cast to MessageEvent, to EventHandler.handle with the stored
 * owner; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.MessageEvent;

import common.event.trigger.TriggerListener;

public final class MessageEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public MessageEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( MessageEvent ) o );
	}

}
