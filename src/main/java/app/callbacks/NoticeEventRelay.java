/*
 * Forwards each triggered object, cast to NoticeEvent, to EventHandler.handle for the stored
 * owner; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.NoticeEvent;

import common.event.trigger.TriggerListener;

public final class NoticeEventRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public NoticeEventRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object o )
	{
		EventHandler.handle( this.owner, ( NoticeEvent ) o );
	}

}
