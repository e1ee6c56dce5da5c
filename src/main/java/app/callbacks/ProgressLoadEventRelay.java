/*
 * Passes each triggered event, cast to LoadEvent, to ProgressController.handle for the stored
 * owner; the cast picks that overload and rejects other types.
 */
package app.callbacks;

import app.core.LoadEvent;
import app.core.ProgressController;

import common.event.trigger.TriggerListener;

public final class ProgressLoadEventRelay implements TriggerListener
{
	public final ProgressController owner;
	
	public ProgressLoadEventRelay( ProgressController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		ProgressController.handle( this.owner, ( LoadEvent ) event );
	}

}
