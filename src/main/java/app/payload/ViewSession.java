/*
 * Represents one tracked session for an activity, popup or fragment as a node that holds a session
 * class, merged settings and the tracker of its root view. Each factory builds the session class
 * and calls the private constructor, which initializes the registry's policy, merges settings,
 * tracks the root with this session as parent and refreshes it. Activity, JSON output and node
 * collection are all delegated to that root tracker.
 */
package app.payload;

import android.app.Activity;
import android.view.View;

import app.strings.StringLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewSession implements TrackedNode {

    private static final String tag = StringLookup.lookupStringFlagged("2374");

    private SessionClass sessionClass;

    private Settings settings;
    public final ViewTracker tracker;

    public static ViewSession createForActivity(Activity activity,
                                                Settings settings,
                                                ViewTrackerRegistry allTracked) {
        final SessionClass activityClass = SessionClassFactory.create("activityClass", activity.getClass(), null);
        return new ViewSession(activityClass,
            ActivityViews.rootView(activity),
            settings,
            allTracked);
    }

    /**
     * Both the constructor and setSettings store settings only through this merge with the current
     * session class and a new DefaultSettings, so callers pass unmerged settings.
     */
    private Settings withSessionClass(final Settings settings) {
        return settings.merge(getSessionClass(), new DefaultSettings());
    }

    private SessionClass getSessionClass() {
        return sessionClass;
    }

    public static ViewSession createForPopup(PopupSource.Popup popup,
                                             Activity parentActivity,
                                             View popupRoot,
                                             Settings settings,
                                             ViewTrackerRegistry allTracked) {

        // Popup sessions record the parent activity's class; the activity factory passes null
        // there.
        final SessionClass sessionClass = SessionClassFactory.create("popupClass",
            popup.getPopup().getClass(),
            parentActivity.getClass());
        return new ViewSession(sessionClass,
            popupRoot,
            settings,
            allTracked);
    }

    public static ViewSession createForFragment(final Object fragment,
                                                final View fragmentRoot,
                                                final Integer fragmentPosition,
                                                Settings settings,
                                                final ViewTrackerRegistry allTracked) {

        final SessionClass sessionClass = SessionClassFactory.create("fragmentClass", fragment.getClass(), null, fragmentPosition);
        final ViewSession session = new ViewSession(sessionClass,
            fragmentRoot,
            settings, allTracked);
        // Only the fragment factory starts the tracker; the activity and popup factories do not
        // call start.
        session.tracker.start();
        return session;
    }

    @Override
    public void collectNodes(Set<TrackedNode> activeNodes) {
        // The root tracker is added before recursing, so it is collected along with its
        // descendants.
        activeNodes.add(tracker);
        tracker.collectNodes(activeNodes);
    }

    private JSONObject buildJson() throws JSONException {
        return tracker.toJson();
    }

    /**
     * The session class is replaced first because the settings merge reads it; the root tracker is
     * then refreshed.
     */
    public void init(final SessionClass sessionClass,
                     Settings settings) {
        this.sessionClass = sessionClass;
        setSettings(settings);
    }

    @Override
    public void setActive(boolean active, Set<TrackedNode> activeNodes) {
        tracker.setActive(active, activeNodes);
    }

    public void setSettings(Settings settings) {
        this.settings = withSessionClass(settings);
        tracker.refresh();
    }

    private ViewSession(final SessionClass sessionClass,
                        final View root,
                        final Settings settings,
                        final ViewTrackerRegistry allTracked) {
        // The policy is initialized before the root is tracked, and the session class is set
        // before settings are merged because the merge reads it.
        allTracked.getPolicy().initialize();
        this.sessionClass = sessionClass;
        this.settings = withSessionClass(settings);
        // A null position marks the root as not being a child; an already tracked root view gets
        // its existing tracker rebound to this session.
        this.tracker = allTracked.track(root, this, null);
        tracker.refresh();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        return buildJson();
    }

    @Override
    public Settings getSettings() {
        return this.settings;
    }

    @Override
    public List<SessionClass> getSessionClasses() {
        // A new single-element list is built on each call.
        final List<SessionClass> sessionClasses = new ArrayList<SessionClass>();
        sessionClasses.add(getSessionClass());
        return sessionClasses;
    }
}
