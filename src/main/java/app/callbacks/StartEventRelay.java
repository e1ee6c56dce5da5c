/*
 * Forwards each triggered event, cast to StartEvent, to EventHandler.handle with the stored owner;
 * other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.StartEvent;

import common.event.trigger.TriggerListener;

public final class StartEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public StartEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( StartEvent ) event );
	}

}
