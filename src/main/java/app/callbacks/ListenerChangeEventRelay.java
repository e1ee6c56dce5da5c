/*
 * Relays triggered events, cast to ChangeEvent, to InstanceListener.handle with the owner fixed at
 * construction; other types throw ClassCastException before handle runs.
 */
package app.callbacks;

import app.core.ChangeEvent;
import app.core.InstanceListener;

import common.event.trigger.TriggerListener;

public final class ListenerChangeEventRelay implements TriggerListener
{
	public final InstanceListener owner;
	
	public ListenerChangeEventRelay( InstanceListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceListener.handle( this.owner, ( ChangeEvent ) evt );
	}

}
