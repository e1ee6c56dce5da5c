/*
 * Relays each triggered event, cast to StateEvent, to StateController.handle for the owner fixed
 * at construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.StateController;
import app.core.StateEvent;

import common.event.trigger.TriggerListener;

public final class StateEventRelay implements TriggerListener
{
	public final StateController owner;
	
	public StateEventRelay( StateController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		StateController.handle( this.owner, ( StateEvent ) event );
	}

}
