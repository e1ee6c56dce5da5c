/*
 * Forwards a triggered value, cast to Throwable, together with the stored owner and semaphore to
 * EventHandler.handle; the relay keeps the caller's Semaphore reference instead of creating its
 * own.
 */
package app.callbacks;

import app.core.EventHandler;

import common.event.trigger.TriggerListener;

import java.util.concurrent.Semaphore;

public final class ThrowableRelay implements TriggerListener
{
	public final EventHandler owner;
	public final Semaphore s;
	
	public ThrowableRelay( EventHandler owner, Semaphore s )
	{
		this.owner = owner;
		this.s = s;
	}
	
	@Override
	public final void trigger( Object t )
	{
		EventHandler.handle( this.owner, this.s, ( Throwable ) t );
	}

}
