/*
 * Tracks a paging container whose children are tracked with a page position read by reflection
 * from each child's LayoutParams. Detection results live in static flags shared by every instance,
 * are refreshed from the first child on each getChildTrackers call, and decide whether children
 * are tracked at all.
 */
package app.payload;

import android.view.View;
import android.view.ViewGroup;

import app.strings.StringLookup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerTracker extends DefaultViewTracker {
    private final static String tag = StringLookup.lookupStringFlagged("2491");
    private ViewTrackerRegistry registry;
    /**
     * Null until a pager with at least one child is probed; FALSE means the gravity field was
     * found and TRUE means that lookup failed.
     */
    private static Boolean gravityFieldPresent;
    /**
     * Starts TRUE, so positions are read by reflection until a probe finds no position field.
     */
    private static Boolean positionFieldPresent = Boolean.TRUE;

    /**
     * True only in the FALSE state, so no child is tracked before any probe has run or after a
     * failed gravity lookup.
     */
    private boolean canInspectChildren() {
        // Detecting a missing gravity field is only possible if there are children, so choose to
        // declare this illegal before the children are added.
        return gravityFieldPresent != null && !gravityFieldPresent;
    }

    @Override
    public List<ViewTracker> getChildTrackers() {
        List<ViewTracker> children = new ArrayList<ViewTracker>();
        View view = getViewRef().get();
        if (view == null || !(view instanceof ViewGroup)) {
            return children;
        }
        ViewGroup vgroup = (ViewGroup) view;
        // Probing runs before the flags are read, so they reflect this pager's first child.
        detectChildFields(vgroup);
        if (!canInspectChildren()) {
            // The children's LayoutParams fields are unavailable.
            return children;
        }
        int count = vgroup.getChildCount();
        ViewGroup.LayoutParams lps = null;
        for (int i = 0; i < count; i++) {
            try {
                View addedChild = vgroup.getChildAt(i);
                // Action bar containers are left untracked.
                if (!registry.isNotActionBarContainer(addedChild)) {
                    continue;
                }
                int pos;
                // With stored positions 2, 0, 1 on the children at indexes 0, 1, 2, the trackers
                // get positions 2, 0, 1; without the field they get 0, 1, 2.
                if (positionFieldPresent) {
                    lps = addedChild.getLayoutParams();
                    Field positionField = lps.getClass()
                        .getDeclaredField("position");
                    positionField.setAccessible(true);
                    pos = positionField.getInt(lps);
                } else {
                    // Assume order of children (not typical reflection approach)
                    pos = i;
                }
                children.add(registry.track(addedChild,
                    this,
                    pos));
            } catch(Exception e) {
                String cname = lps == null ? "null" : lps.getClass().getName();
                String error = StringLookup.lookupStringFlagged("2492") + i + " of " + count + " " + cname;
                Logs.error(tag,
                    error,
                    e);
            }
        }
        return children;
    }

    public ViewPagerTracker(final View view,
                            final TrackedNode parent,
                            final Integer index,
                            final ViewTrackerRegistry registry) {
        super(view, parent, index, registry);
        this.registry = registry;
    }

    /**
     * Only the first child's LayoutParams class is probed, and the result applies to all children;
     * with no children the flags keep their earlier values.
     */
    private void detectChildFields(ViewGroup parent) {
        if (parent.getChildCount() <= 0) {
            return;
        }
        // Record whether the LayoutParams fields needed to read page positions exist.
        try {
            parent.getChildAt(0).getLayoutParams().getClass().getDeclaredField("gravity");
            gravityFieldPresent = Boolean.FALSE;
        } catch (Exception e) {
            gravityFieldPresent = Boolean.TRUE;
            Logs.warn(tag, "Examplify was unable to properly process a ViewPager's children." +
                "The most likely cause is ProGuard." +
                " Consult the Examplify docs " +
                " for information on how to adjust your ProGuard configuration.");
        }

        try {
            parent.getChildAt(0).getLayoutParams().getClass().getDeclaredField("position");
            positionFieldPresent = Boolean.TRUE;

        } catch (Exception e) {
            positionFieldPresent = Boolean.FALSE;
        }
    }

}
