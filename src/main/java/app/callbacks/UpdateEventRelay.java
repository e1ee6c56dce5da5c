/*
 * Relays each triggered event, cast to UpdateEvent, to UpdateController.handle for the stored
 * owner; other types throw ClassCastException before handling.
 */
package app.callbacks;

import app.core.UpdateController;
import app.core.UpdateEvent;

import common.event.trigger.TriggerListener;

public final class UpdateEventRelay implements TriggerListener
{
	public final UpdateController owner;
	
	public UpdateEventRelay( UpdateController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		UpdateController.handle( this.owner, ( UpdateEvent ) evt );
	}

}
