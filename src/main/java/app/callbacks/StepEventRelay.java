/*
 * Relays each triggered event, cast to StepEvent, to ProgressController.handle with the owner
 * given at construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.ProgressController;
import app.core.StepEvent;

import common.event.trigger.TriggerListener;

public final class StepEventRelay implements TriggerListener
{
	public final ProgressController owner;
	
	public StepEventRelay( ProgressController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		ProgressController.handle( this.owner, ( StepEvent ) event );
	}

}
