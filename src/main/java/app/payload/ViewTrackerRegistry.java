/*
 * Central registry that maps views to their trackers and chooses the tracker type for each newly
 * seen view. track and trackNested return an existing tracker rebound to the new parent, or else
 * create one, store it and initialize it. Collaborators built in the constructor receive this
 * registry, and the remaining methods hand out shared configuration or forward scheduling, method
 * binding and reset to static helpers.
 */
package app.payload;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.reflect.ReflectionCompat;
import app.strings.StringLookup;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewTrackerRegistry {

    private final static String tag = "hg";

    /**
     * The weak keys let an entry go once its view is otherwise unreachable; every access is
     * synchronized on this registry.
     */
    private final Map<View, ViewTracker> trackers = new WeakHashMap<View, ViewTracker>();
    private final ViewWatcher viewWatcher;
    private final ClickWatcher clickWatcher;
    private final ListenerMonitor listenerMonitor;
    private final ContainerDetector containerDetector;
    private final PageDetector pageDetector;
    private final ViewConfig config;
    private final ClientConfig clientConfig;

    private final ExperimentCallbacks policy;
    private final Bridge bridge;

    public PageDetector getPageDetector() {
        return pageDetector;
    }

    public ViewTrackerRegistry(final ClassLoader loader,
                               final Bridge bridge,
                               final ExperimentCallbacks policy,
                               final ViewConfig config,
                               final ClientConfig clientConfig) {
        this.bridge = bridge;
        this.policy = policy;
        this.config = config;
        // These collaborators receive this registry while it is still being constructed;
        // clientConfig is passed from the parameter because the field is set last.
        this.listenerMonitor = new ListenerMonitor(this, clientConfig);
        this.containerDetector = new ContainerDetector(clientConfig);
        this.viewWatcher = new ViewWatcher(this);
        this.clickWatcher = new ClickWatcher(this);
        this.pageDetector = new PageDetector(this, loader, clientConfig);
        this.clientConfig = clientConfig;
    }

    public ViewConfig getConfig() {
        return config;
    }

    public boolean isSupported() {
        return VisualChangeState.isSupported();
    }

    /**
     * Returns true when the view is not an instance of the looked-up class, and also when that
     * class cannot be loaded, so a lookup failure lets every view through.
     */
    public boolean isNotActionBarContainer(final View v) {
        boolean isActionBarContainer = false;
        try {
            isActionBarContainer = ReflectionCompat.classForName(StringLookup.lookupStringFlagged("2451")).isInstance(v);
        } catch (ClassNotFoundException e) {
            Logs.error(tag, "Could not find ActionBarContainer class", e);
            return true;
        }
        return !isActionBarContainer;
    }

    public ViewTracker trackNested(final View view,
                                   final TrackedNode parent,
                                   final Integer asChildAt) {
        final ViewTracker previous = getTracker(view);
        // The nested tracker is reused: its parent is rebound with no position, and the index is
        // set separately.
        if (previous != null && previous instanceof NestedViewTracker) {
            // Already nested.
            previous.bindTo(parent, null);
            ((NestedViewTracker) previous).setIndex(asChildAt);
            return previous;
        }
        // Nesting an adapter view or a container is reported, but the tracker is still created.
        if (view instanceof AdapterView || ContainerDetector.isContainer(view)) {
            clientConfig.getReporter().report(Diagnostics.NullValueCode.NestedAdapterViews);
        }
        // Any non-nested tracker already mapped to this view is replaced here.
        final ViewTracker tracker = new NestedViewTracker(view, parent, asChildAt, this);
        putTracker(view, tracker);
        tracker.initialize();
        return tracker;
    }

    public ViewTracker track(final View view,
                             final TrackedNode parent,
                             final Integer asChildAt) {
        // Every view passed in is given to the page detector, including views that are already
        // tracked.
        pageDetector.observe(view);
        final ViewTracker previous = getTracker(view);
        if (previous != null) {
            // First try checking if the mapping already exists
            previous.bindTo(parent, asChildAt);
            return previous;
        }
        ViewTracker tracker = null;
        // The checks run in the order adapter view, container, page, default, so a view matching
        // several gets the first type; an adapter view's tracker is also handed to the listener
        // monitor.
        if (view instanceof AdapterView) {
            final AdapterView adapterView = (AdapterView) view;
            final AdapterViewTracker adapterViewTracker =
                new AdapterViewTracker(adapterView,
                    parent,
                    asChildAt,
                    this);
            tracker = adapterViewTracker;
            listenerMonitor.watch(adapterView, adapterViewTracker);
        } else if (ContainerDetector.isContainer(view)) {
            tracker = new ViewGroupTracker((ViewGroup) view, parent, asChildAt, this);
        } else if (PageDetector.isPage(view)) {
            tracker = new ViewPagerTracker(view, parent, asChildAt, this);
        } else {
            tracker = new DefaultViewTracker(view, parent, asChildAt, this);
        }
        // The mapping is stored before initialize runs, so getTracker already returns this tracker
        // during initialization.
        putTracker(view, tracker);
        tracker.initialize();
        return tracker;
    }

    public ViewTracker getTracker(final View view) {
        synchronized (this) {
            return trackers.get(view);
        }
    }

    public ExperimentCallbacks getPolicy() {
        return policy;
    }

    public void putTracker(final View view, final ViewTracker tracker) {
        synchronized (this) {
            trackers.put(view, tracker);
        }
    }

    public Bridge getBridge() {
        return bridge;
    }

    public void register(RunnableTask task) {
        DeviceInfo.schedule(task);
    }

    public void bindMethod(Method method, EventHandler handler, VisualChangeState.Listener listener) {
        VisualChangeState.bind(method, handler, listener);
    }

    public void resetNative() {
        VisualChangeState.reset();
    }
}
