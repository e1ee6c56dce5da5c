/*
 * Callback contract for generic, activity-bound and view-bound events, plus start and stop
 * notifications, each tagged with its source.
 */
package app.payload;

import android.app.Activity;
import android.view.View;

public interface ActivityEventListener {
   void onEvent(Object source);

   void onActivityEvent(Object source, Activity activity);

   void onViewEvent(Object source, View view);

   void onStart(Object source);

   void onStop(Object source);
}
