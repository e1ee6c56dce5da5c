/*
 * Hands each triggered event, cast to FeatureChangeEvent, to FeatureHandler.handle along with the
 * stored owner; any other type throws ClassCastException.
 */
package app.callbacks;

import app.core.FeatureChangeEvent;
import app.core.FeatureHandler;

import common.event.trigger.TriggerListener;

public final class FeatureChangeEventRelay implements TriggerListener
{
	public final FeatureHandler owner;
	
	public FeatureChangeEventRelay( FeatureHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		FeatureHandler.handle( this.owner, ( FeatureChangeEvent ) event );
	}

}
