/*
 * Passes each triggered object, cast to ResponseEvent, to EventHandler.handle for the stored
 * owner; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.ResponseEvent;

import common.event.trigger.TriggerListener;

public final class ResponseEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public ResponseEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( ResponseEvent ) o );
	}

}
