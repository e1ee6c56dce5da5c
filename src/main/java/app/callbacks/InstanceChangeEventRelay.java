/*
 * Relays each triggered event, cast to ChangeEvent, to InstanceController.handle with the owner
 * given at construction; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.ChangeEvent;
import app.core.InstanceController;

import common.event.trigger.TriggerListener;

public final class InstanceChangeEventRelay implements TriggerListener
{
	public final InstanceController owner;
	
	public InstanceChangeEventRelay( InstanceController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceController.handle( this.owner, ( ChangeEvent ) evt );
	}

}
