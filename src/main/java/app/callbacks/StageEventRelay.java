/*
 * Passes each triggered event, cast to StageEvent, to ProgressController.handle for the stored
 * owner; the cast selects the overload and rejects other types.
 */
package app.callbacks;

import app.core.ProgressController;
import app.core.StageEvent;

import common.event.trigger.TriggerListener;

public final class StageEventRelay implements TriggerListener
{
	public final ProgressController owner;
	
	public StageEventRelay( ProgressController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		ProgressController.handle( this.owner, ( StageEvent ) event );
	}

}
