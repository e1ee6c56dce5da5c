/*
 * Forwards each triggered object to EventHandler.handle for the stored owner; the DataEvent cast
 * chooses the overload and rejects other types.
 */
package app.callbacks;

import app.core.DataEvent;
import app.core.EventHandler;

import common.event.trigger.TriggerListener;

public final class DataEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public DataEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( DataEvent ) o );
	}

}
