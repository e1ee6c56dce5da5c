/*
 * Holds the remove button of a search history row together with the title text and two click
 * listeners bound to that row. Once the inflate or bind factories create an instance on
 * R.layout.item_search_history, callers set the title, onRemove and onSelect. The getters return
 * mTitle, mOnRemove and mOnSelect as the subclass setters store them. Only buttonRemove is kept as
 * a view field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ItemSearchHistoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton buttonRemove;

    /**
     * These three fields start null and change only through the subclass setters; the getters read
     * them directly.
     */
    protected CharSequence mTitle;

    protected OnClickListener mOnRemove;

    /**
     * Kept apart from mOnRemove, so selecting the row and removing it can each carry their own
     * listener.
     */
    protected OnClickListener mOnSelect;

    public ItemSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton buttonRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRemove = buttonRemove;
    }

    /**
     * Accepts any CharSequence, so styled text may be passed, and the annotation allows null.
     */
    public abstract void setTitle(@Nullable CharSequence title);

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    public abstract void setOnRemove(@Nullable OnClickListener onRemove);

    @Nullable
    public OnClickListener getOnRemove() {
        return mOnRemove;
    }

    public abstract void setOnSelect(@Nullable OnClickListener onSelect);

    @Nullable
    public OnClickListener getOnSelect() {
        return mOnSelect;
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers supply only the inflater, the parent and the
        // attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_search_history; attachToRoot decides whether the new row is added
        // to root immediately.
        return (ItemSearchHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemSearchHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_history, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the view to be the root of an item_search_history layout.
        return (ItemSearchHistoryBinding)bind(component, view, R.layout.item_search_history);
    }
}
