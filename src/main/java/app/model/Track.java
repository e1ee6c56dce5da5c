/*
 * Declares an Entity contract for a track. It combines Dictionary-typed times (start, end,
 * created, updated) and long timing values (duration, offset, length) with visibility, lock and
 * selection flags. It also holds references to collaborators such as cursor, renderer, layout,
 * owner, style, filter and schedule.
 */
package app.model;

import app.json.Dictionary;
import app.state.SessionState;
import app.tracking.ConsentProvider;
import layout.Layout;
import owner.Owner;
import referrer.ReferrerInfo;
import render.Renderer;
import tracking.SessionSource;
import tracking2.ValueSource;

public interface Track extends Entity {
   void setCursor(ConsentProvider cursor);

   Dictionary getStartTime();

   long getDuration();

   Dictionary getEndTime();

   ValueSource getSchedule();

   ConsentProvider getCursor();

   boolean isEnabled();

   void setEndTime(Dictionary endTime);

   void setFilter(SessionState filter);

   void setRenderer(Renderer renderer);

   void setSchedule(ValueSource schedule);

   void setDuration(long duration);

   /**
    * getStart is declared separately from getStartTime, and both return a Dictionary.
    */
   Dictionary getStart();

   boolean isVisible();

   void setVisible(boolean visible);

   void setStartTime(Dictionary startTime);

   void setOffset(long offset);

   Layout getLayout();

   boolean isLocked();

   void setCreatedAt(Dictionary createdAt);

   void setLocked(boolean locked);

   Owner getOwner();

   Renderer getRenderer();

   Dictionary getUpdatedAt();

   void setStyle(ReferrerInfo style);

   /**
    * Active, enabled and selected are each handled through different methods, so writing one does
    * not imply a matching reader.
    */
   void setActive(boolean active);

   void setOwner(Owner owner);

   void setLayout(Layout layout);

   ReferrerInfo getStyle();

   SessionState getFilter();

   boolean isSelected();

   long getOffset();

   /**
    * Metrics are only readable here, since no setter is declared for them.
    */
   SessionSource getMetrics();

   long getLength();
}
