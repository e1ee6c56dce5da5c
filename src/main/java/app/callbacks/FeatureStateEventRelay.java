/*
 * Passes each triggered event, cast to FeatureStateEvent, to FeatureHandler.handle with the stored
 * owner; other types throw ClassCastException before handling.
 */
package app.callbacks;

import app.core.FeatureHandler;
import app.core.FeatureStateEvent;

import common.event.trigger.TriggerListener;

public final class FeatureStateEventRelay implements TriggerListener
{
	public final FeatureHandler owner;
	
	public FeatureStateEventRelay( FeatureHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		FeatureHandler.handle( this.owner, ( FeatureStateEvent ) event );
	}

}
