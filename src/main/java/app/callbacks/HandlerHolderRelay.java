/*
 * Casts each triggered object to DefaultInstanceHolder and passes it with the stored owner to
 * EventHandler.handle, selecting that overload.
 */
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
		EventHandler.handle( this.owner, ( DefaultInstanceHolder ) o );
	}

}
