/*
 * Forwards each triggered event, cast to FeatureFlagsReceivedEvent, to EventHandler.handle with
 * the stored owner; an event of another type throws ClassCastException before handle runs.
 */
package app.callbacks;

import app.core.EventHandler;
import app.core.FeatureFlagsReceivedEvent;

import common.event.trigger.TriggerListener;

public final class FeatureFlagsReceivedRelay implements TriggerListener
{
	public final EventHandler owner;
	
	public FeatureFlagsReceivedRelay( EventHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		EventHandler.handle( this.owner, ( FeatureFlagsReceivedEvent ) event );
	}

}
