/*
 * Relays each triggered event to EventHandler.handle for the stored owner, cast to ConfigEvent;
 * other types throw ClassCastException.
 */
package app.callbacks;

import app.core.ConfigEvent;
import app.core.EventHandler;

import common.event.trigger.TriggerListener;

public final class ConfigEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public ConfigEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( ConfigEvent ) event );
	}

}
