/*
 * Relays each triggered event, cast to GeofencesReceivedEvent, to EventHandler.handle for the
 * owner fixed at construction; mismatched types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.GeofencesReceivedEvent;

import common.event.trigger.TriggerListener;

public final class GeofencesReceivedRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public GeofencesReceivedRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( GeofencesReceivedEvent ) event );
	}

}
