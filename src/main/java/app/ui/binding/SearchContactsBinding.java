/*
 * Declares the binding for the view_search_contacts layout: six view references filled in through
 * the constructor, plus a show-search-icon flag whose setter a subclass must supply. The static
 * inflate and bind methods all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout id and cast the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers obtain a binding this way and then reach the
 * views through the public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.R;

public abstract class SearchContactsBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextInputEditText editEnterSearchAddress;
    @NonNull
    public final ImageView imageClear;
    @NonNull
    public final ImageView imageSearch;
    @NonNull
    public final TextInputLayout textLayoutSearchAddress;
    @NonNull
    public final ConstraintLayout viewSearchAddress;
    /**
     * Backing value for getIsShowSearchIcon; it stays false until something assigns it.
     */
    protected boolean mIsShowSearchIcon;

    /**
     * Stores the views handed in by a subclass; the local field count goes to ViewDataBinding
     * unchanged.
     */
    public SearchContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier barrier, TextInputEditText editEnterSearchAddress, ImageView imageClear,
        ImageView imageSearch, TextInputLayout textLayoutSearchAddress,
        ConstraintLayout viewSearchAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.editEnterSearchAddress = editEnterSearchAddress;
        this.imageClear = imageClear;
        this.imageSearch = imageSearch;
        this.textLayoutSearchAddress = textLayoutSearchAddress;
        this.viewSearchAddress = viewSearchAddress;
    }

    /**
     * Inflates a fresh layout with the default component; attachToRoot decides whether the new
     * view is added to root.
     */
    public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
                    }
                        @Deprecated
        public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
                // The cast relies on the binding created for this layout id being a subclass of
                // this type.
                return (SearchContactsBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.view_search_contacts, root, attachToRoot, component);
                    }
                        /**
                         * Inflates with no parent and no attachment, so the caller must add the
                         * root view itself.
                         */
                        public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater) {
                    return inflate(inflater, DataBindingUtil.getDefaultComponent());
                    }
                    @Deprecated
        public static SearchContactsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
                return (SearchContactsBinding) ViewDataBinding.inflateInternal(inflater, R.LayoutIds.view_search_contacts, null, false, component);
                    }
                        /**
                         * Binds a view already inflated from this layout instead of inflating a
                         * new one.
                         */
                        public static SearchContactsBinding bind(@NonNull View view) {
                    return bind(view, DataBindingUtil.getDefaultComponent());
                    }
                        @Deprecated
        public static SearchContactsBinding bind(@NonNull View v, @Nullable Object component) {
                return (SearchContactsBinding) ViewDataBinding.bind(component, v, R.LayoutIds.view_search_contacts);
                    }

    /**
     * Implemented by the concrete subclass; getIsShowSearchIcon only returns mIsShowSearchIcon, so
     * what it reports depends on the subclass writing that field.
     */
    public abstract void setIsShowSearchIcon(boolean isShowSearchIcon);

    public boolean getIsShowSearchIcon() {
                return mIsShowSearchIcon;
    }
}
