/*
 * Forwards each triggered event, cast to ResultEvent, to ResultController.handle with the stored
 * owner; an event of another type throws ClassCastException.
 */
package app.callbacks;

import app.core.ResultController;
import app.core.ResultEvent;

import common.event.trigger.TriggerListener;

public final class ResultEventRelay implements TriggerListener
{
	public final ResultController owner;
	
	public ResultEventRelay( ResultController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		ResultController.handle( this.owner, ( ResultEvent ) event );
	}

}
