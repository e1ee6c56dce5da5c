/*
 * Declares an Entity contract with accessor pairs for display text (title, subtitle, label, name),
 * hidden and read-only flags, and a long width.
 */
package app.model;

public interface Annotation2 extends Entity {
   boolean isHidden();

   String getTitle();

   void setHidden(boolean hidden);

   String getSubtitle();

   void setName(String name);

   boolean isReadOnly();

   void setIndex(long index);

   void setSubtitle(String subtitle);

   void setLabel(String label);

   String getLabel();

   void setReadOnly(boolean readOnly);

   String getName();

   void setTitle(String title);

   void setWidth(long width);

   long getWidth();

   long getHeight();
}
