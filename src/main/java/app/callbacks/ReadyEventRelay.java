/*
 * Forwards triggered events, cast to ReadyEvent, to LoadController.handle for the stored owner;
 * other types throw ClassCastException.
 */
package app.callbacks;

import app.core.LoadController;
import app.core.ReadyEvent;

import common.event.trigger.TriggerListener;

public final class ReadyEventRelay implements TriggerListener
{
	public final LoadController owner;
	
	public ReadyEventRelay( LoadController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		LoadController.handle( this.owner, ( ReadyEvent ) evt );
	}

}
