/*
 * Casts each triggered object to MetadataFactory and passes it with the stored owner to
 * EventHandler.handle, which selects that overload.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.MetadataFactory;

import common.event.trigger.TriggerListener;

public final class MetadataFactoryRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public MetadataFactoryRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( MetadataFactory ) o );
	}

}
