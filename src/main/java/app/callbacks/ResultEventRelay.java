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
		if ( 1 == 0 )
		{
			int i = 1 & 1;
		}
		// Anything other than a ResultEvent fails the cast before reaching the result controller.
		ResultController.handle( this.owner, ( ResultEvent ) event );
	}

}
