package app.callbacks;

import app.core.DefaultInstanceHolder;
import app.core.InstanceController;

import common.event.trigger.TriggerListener;

public final class InstanceHolderRelay implements TriggerListener
{
	public final InstanceController owner;
	
	public InstanceHolderRelay( InstanceController owner )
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
		// The cast selects the DefaultInstanceHolder overload of InstanceController.handle; other
		// payloads throw ClassCastException.
		InstanceController.handle( this.owner, ( DefaultInstanceHolder ) evt );
	}

}
