/*
 * Casts each triggered object to DefaultInstanceHolder and hands it, with the stored owner, to
 * InstanceController.handle; objects of other types throw ClassCastException.
 */
package app.callbacks;

import app.core.DefaultInstanceHolder;
import app.core.InstanceController;

import common.event.trigger.TriggerListener;

public final class InstanceHolderRelay implements TriggerListener
{
	public final InstanceController owner;
	
	public InstanceHolderRelay( InstanceController owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceController.handle( this.owner, ( DefaultInstanceHolder ) evt );
	}

}
