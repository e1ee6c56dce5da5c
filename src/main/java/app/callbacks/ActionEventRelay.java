/*
 * Forwards each triggered event to EventHandler.handle with the stored owner; the cast to
 * ActionEvent selects that handle overload.
 */
package app.callbacks;

import app.core.ActionEvent;
import app.core.EventHandler;

import common.event.trigger.TriggerListener;

public final class ActionEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public ActionEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( ActionEvent ) event );
	}

}
