/*
 * Relays triggered events to FeatureHandler.handle for the owner given at construction; the
 * FeatureEvent cast picks that overload and rejects other types.
 */
package app.callbacks;

import app.core.FeatureEvent;
import app.core.FeatureHandler;

import common.event.trigger.TriggerListener;

public final class FeatureEventRelay implements TriggerListener
{
	public final FeatureHandler owner;
	
	public FeatureEventRelay( FeatureHandler owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object event )
	{
		FeatureHandler.handle( this.owner, ( FeatureEvent ) event );
	}

}
