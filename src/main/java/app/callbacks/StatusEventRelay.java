/*
 * Forwards triggered events, cast to StatusEvent, to StatusController.handle for the stored owner;
 * an event of another type throws ClassCastException.
 */
package app.callbacks;

import app.core.StatusController;
import app.core.StatusEvent;

import common.event.trigger.TriggerListener;

public final class StatusEventRelay implements TriggerListener
{
	public final StatusController owner;
	
	public StatusEventRelay( StatusController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		StatusController.handle( this.owner, ( StatusEvent ) event );
	}

}
