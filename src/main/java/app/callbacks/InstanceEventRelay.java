/*
 * Passes each triggered event, cast to InstanceEvent, to InstanceController.handle for the stored
 * owner; the cast picks the overload and rejects other types.
 */
package app.callbacks;

import app.core.InstanceController;
import app.core.InstanceEvent;

import common.event.trigger.TriggerListener;

public final class InstanceEventRelay implements TriggerListener
{
	public final InstanceController owner;
	
	public InstanceEventRelay( InstanceController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceController.handle( this.owner, ( InstanceEvent ) evt );
	}

}
