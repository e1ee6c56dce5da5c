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
		if ( 1 == 0 )
		{
			int i = 1 & 1;
		}
		// The cast selects the UpdateEvent overload; sync events reach UpdateController through
		// UpdateSyncEventRelay.
		UpdateController.handle( this.owner, ( UpdateEvent ) evt );
	}

}
