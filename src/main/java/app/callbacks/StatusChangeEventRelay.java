/*
 * Passes each triggered event, cast to StatusChangeEvent, to StatusController.handle with the
 * stored owner; the cast picks that overload and rejects other types.
 */
package app.callbacks;

import app.core.StatusChangeEvent;
import app.core.StatusController;

import common.event.trigger.TriggerListener;

public final class StatusChangeEventRelay implements TriggerListener
{
	public final StatusController owner;
	
	public StatusChangeEventRelay( StatusController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		StatusController.handle( this.owner, ( StatusChangeEvent ) event );
	}

}
