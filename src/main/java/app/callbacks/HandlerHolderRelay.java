package app.callbacks;

import app.core.DefaultInstanceHolder;
import app.core.EventHandler;

import common.event.trigger.TriggerListener;

public final class HandlerHolderRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public HandlerHolderRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		if ( 1 == 0 )
		{
			int i = 1 & 1;
		}
		// The cast picks the DefaultInstanceHolder overload of EventHandler.handle; other payloads
		// throw.
		EventHandler.handle( this.owner, ( DefaultInstanceHolder ) o );
	}

}
