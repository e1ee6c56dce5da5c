/*
 * Abstract binding type for a search suggestion item layout, exposing a title and a click listener
 * as bindable values that a concrete subclass applies to views. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_search_suggestion layout. They fall back to DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class SearchSuggestionBinding extends ViewDataBinding {

    /**
     * Both fields start null and are written only through the subclass's setOnSelect and setTitle.
     * The getters return whatever was last set.
     */
    @Bindable
    protected View.OnClickListener mOnSelect;
    @Bindable
    protected CharSequence mTitle;

    @NonNull
    public static SearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        // The binding component is typed Object here and is passed through untouched to the base
        // class.
        return (SearchSuggestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_suggestion, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    public static SearchSuggestionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (SearchSuggestionBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_search_suggestion);
    }

    public static SearchSuggestionBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchSuggestionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached anywhere until the
        // caller adds it.
        return (SearchSuggestionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_search_suggestion, null, false, bindingComponent);
    }

    /**
     * localFieldCount is the number of observable fields the concrete binding tracks.
     */
    public SearchSuggestionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    @Nullable
    public View.OnClickListener getOnSelect() {
        return this.mOnSelect;
    }

    @Nullable
    public CharSequence getTitle() {
        return this.mTitle;
    }

    public abstract void setOnSelect(@Nullable View.OnClickListener onClickListener);

    public abstract void setTitle(@Nullable CharSequence charSequence);
}
