// Stand-in for androidx.databinding:databinding-runtime's ViewDataBinding, which no registry serves here.
// The base of every generated binding: it finds the layout's views (mapBindings), observes the Observable, LiveData
// and StateFlow fields that executeBindings registers, and on a change runs onFieldChange, then executeBindings
// again on the main looper, once the lifecycle owner (if any) is started.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";
    /** Root view to its binding (what setRootTag records), read by DataBindingUtil.bind(View). */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    final Object mBindingComponent;
    private final View mRoot;
    private final Registration[] mLocalFieldObservers;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        if (isStartedOrHasNoOwner()) {
            executePendingBindings(); // else mOnStartListener runs them when the owner starts
        }
    };
    private final DefaultLifecycleObserver mOnStartListener = new DefaultLifecycleObserver() {
        @Override
        public void onStart(LifecycleOwner owner) {
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInRegistration;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Registration[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Marks the bindings of an observed field dirty; true when they must run again. A binding without any has none. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings now; an included layout's binding runs with its containing one. */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
            return;
        }
        executeBindingsInternal();
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Used by executeBindings to run the bindings of an included layout or an inflated ViewStub. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules executeBindings on the main looper; with a lifecycle owner, only while it is started. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (!isStartedOrHasNoOwner()) {
            return; // mOnStartListener runs the bindings when the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiHandler.post(mRebindRunnable);
    }

    private boolean isStartedOrHasNoOwner() {
        LifecycleOwner owner = mLifecycleOwner;
        return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** LiveData and StateFlow fields are observed with this owner, and rebinds wait until it is started. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        for (Registration registration : mLocalFieldObservers) {
            if (registration != null) {
                registration.stop();
                registration.start(lifecycleOwner);
            }
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
    }

    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sRootBindings) {
            return sRootBindings.get(view);
        }
    }

    /** Marks an included layout's binding as part of this one, so that they rebind together. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    // ---- registrations of observed fields ----

    /** One observed field: the object registered under a local field id, and how it is observed. */
    abstract static class Registration {
        final ViewDataBinding binding;
        final int localFieldId;
        final Object target;

        Registration(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.target = target;
        }

        /** Starts observing; owner is the binding's lifecycle owner, or null. */
        abstract void start(LifecycleOwner owner);

        abstract void stop();

        final void changed(int fieldId) {
            binding.handleFieldChange(localFieldId, target, fieldId);
        }
    }

    interface RegistrationFactory {
        Registration create(ViewDataBinding binding, int localFieldId, Object target);
    }

    private static final class ObservableRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        ObservableRegistration(ViewDataBinding binding, int localFieldId, Object target) {
            super(binding, localFieldId, target);
        }

        @Override
        void start(LifecycleOwner owner) {
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void stop() {
            ((Observable) target).removeOnPropertyChangedCallback(mCallback);
        }
    }

    private static final class LiveDataRegistration extends Registration {
        private final Observer<Object> mObserver = value -> changed(0);

        LiveDataRegistration(ViewDataBinding binding, int localFieldId, Object target) {
            super(binding, localFieldId, target);
        }

        @Override
        @SuppressWarnings("unchecked")
        void start(LifecycleOwner owner) {
            if (owner != null) {
                ((LiveData<Object>) target).observe(owner, mObserver);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void stop() {
            ((LiveData<Object>) target).removeObserver(mObserver);
        }
    }

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, ObservableRegistration::new);
    }

    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LiveDataRegistration::new);
    }

    /** Observes target under localFieldId in place of what was there; true when the registration changed. */
    boolean updateRegistration(int localFieldId, Object target, RegistrationFactory factory) {
        Registration current = mLocalFieldObservers[localFieldId];
        if (current != null && current.target == target) {
            return false;
        }
        if (current != null) {
            current.stop();
            mLocalFieldObservers[localFieldId] = null;
        }
        if (target == null) {
            return current != null;
        }
        Registration registration = factory.create(this, localFieldId, target);
        mLocalFieldObservers[localFieldId] = registration;
        // a value handed to the observer while it registers is the one that executeBindings has just read
        mInRegistration = true;
        try {
            registration.start(mLifecycleOwner);
        } finally {
            mInRegistration = false;
        }
        return true;
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    // ---- finding the views of an inflated layout ----

    /** What a layout includes: for a view's binding index, the included layouts' names, binding indexes and ids. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the inflated tree from root and returns the layout's views by binding index: the root's tag
     * "layout/<name>_N" gives index N, a tag "binding_N" index N, and a view without such a tag the index that
     * viewsWithIds holds for its id. An included layout's root (tag "layout/<name>_0", under a view that includes
     * it) gets its own binding, from the mapper, at the index that includes names.
     */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings((DataBindingComponent) bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith(LAYOUT_TAG_PREFIX)) {
            index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tagString, BINDING_TAG_PREFIX.length());
        } else if (isRoot && tagString != null) {
            index = 0; // a root tagged with the hidden key that the mapper compares
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] included = includes != null && index >= 0 && index < includes.layouts.length
                ? includes.layouts[index] : null;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (included != null && bindIncluded(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindIncluded(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return false;
        }
        String tagString = (String) tag;
        int slash = tagString.indexOf('/');
        if (!tagString.startsWith(LAYOUT_TAG_PREFIX) && !tagString.startsWith(BINDING_TAG_PREFIX)) {
            // an included root tagged with a hidden key: it is the parent's next include not yet bound
            for (int j = 0; j < includes.layouts[parentIndex].length; j++) {
                int bindingIndex = includes.indexes[parentIndex][j];
                if (bindings[bindingIndex] == null) {
                    bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                    return true;
                }
            }
            return false;
        }
        if (!tagString.startsWith(LAYOUT_TAG_PREFIX) || slash < 0 || !tagString.endsWith("_0")) {
            return false;
        }
        String name = tagString.substring(slash + 1, tagString.length() - 2);
        String[] layouts = includes.layouts[parentIndex];
        for (int j = 0; j < layouts.length; j++) {
            int bindingIndex = includes.indexes[parentIndex][j];
            // an include named under a hidden key is known by its layout
            boolean sameLayout = layouts[j].equals(name)
                    || name.equals(child.getResources().getResourceEntryName(includes.layoutIds[parentIndex][j]));
            if (sameLayout && bindings[bindingIndex] == null) {
                bindings[bindingIndex] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][j]);
                return true;
            }
        }
        return false;
    }

    private static int parseIndex(String tag, int start) {
        int value = 0;
        if (start >= tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    // ---- helpers that the generated code calls ----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }
}
