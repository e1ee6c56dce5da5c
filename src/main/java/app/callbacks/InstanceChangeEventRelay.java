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
		if ( 1 == 0 )
		{
			int i = 1 & 1;
		}
		// The cast selects the ChangeEvent overload of InstanceController.handle; other payloads
		// throw ClassCastException.
		InstanceController.handle( this.owner, ( ChangeEvent ) evt );
	}

}
