/*
 * Orders objects by casting both to TriggerAction and delegating to
 * TriggerComparator.compareTriggers; other types throw ClassCastException.
 */
package app.callbacks;

import app.core.TriggerAction;
import app.core.TriggerComparator;

import java.util.Comparator;

public final class NodeInfoComparator implements Comparator
{
	@Override
	public final int compare( Object object1, Object object2 )
	{
		return TriggerComparator.compareTriggers( ( TriggerAction ) object1, ( TriggerAction ) object2 );
	}
	
}
