/*
 * Relays each triggered event, cast to ProgressEvent, to ProgressController.handle with the owner
 * fixed at construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.ProgressController;
import app.core.ProgressEvent;

import common.event.trigger.TriggerListener;

public final class ProgressEventRelay implements TriggerListener
{
	public final ProgressController owner;
	
	public ProgressEventRelay( ProgressController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		ProgressController.handle( this.owner, ( ProgressEvent ) event );
	}

}
