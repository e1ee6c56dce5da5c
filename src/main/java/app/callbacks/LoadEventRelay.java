/*
 * Forwards each triggered event, cast to LoadEvent, to LoadController.handle for the stored owner;
 * other types throw ClassCastException.
 */
package app.callbacks;

import app.core.LoadController;
import app.core.LoadEvent;

import common.event.trigger.TriggerListener;

public final class LoadEventRelay implements TriggerListener
{
	public final LoadController owner;
	
	public LoadEventRelay( LoadController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		LoadController.handle( this.owner, ( LoadEvent ) evt );
	}

}
