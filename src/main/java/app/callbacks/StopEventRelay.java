/*
 * Passes each triggered object, cast to StopEvent, to EventHandler.handle for the stored owner;
 * other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.StopEvent;

import common.event.trigger.TriggerListener;

public final class StopEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public StopEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( StopEvent ) o );
	}

}
