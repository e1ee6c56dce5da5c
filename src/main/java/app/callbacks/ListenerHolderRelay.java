/*
 * Casts each triggered object to DefaultInstanceHolder and passes it to InstanceListener.handle
 * for the stored owner; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.DefaultInstanceHolder;
import app.core.InstanceListener;

import common.event.trigger.TriggerListener;

public final class ListenerHolderRelay implements TriggerListener
{
	public final InstanceListener owner;
	
	public ListenerHolderRelay( InstanceListener owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void trigger( Object evt )
	{
		InstanceListener.handle( this.owner, ( DefaultInstanceHolder ) evt );
	}

}
