/*
 * Forwards triggered events, cast to ResultEvent, to EventHandler.handle for the stored owner; any
 * other type throws ClassCastException first.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.ResultEvent;

import common.event.trigger.TriggerListener;

public final class HandlerResultEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public HandlerResultEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		EventHandler.handle( this.owner, ( ResultEvent ) evt );
	}

}
