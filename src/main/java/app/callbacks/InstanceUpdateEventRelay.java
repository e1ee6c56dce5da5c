/*
 * Forwards each triggered event, cast to UpdateEvent, to InstanceController.handle for the stored
 * owner; a mismatched type throws ClassCastException before handling.
 */
package app.callbacks;

import app.core.InstanceController;
import app.core.UpdateEvent;

import common.event.trigger.TriggerListener;

public final class InstanceUpdateEventRelay implements TriggerListener
{
	public final InstanceController owner;
	
	public InstanceUpdateEventRelay( InstanceController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceController.handle( this.owner, ( UpdateEvent ) evt );
	}

}
