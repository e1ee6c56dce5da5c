/*
 * Holds the view references and view model slot for the content_select_contact layout: two
 * guidelines, an image view, a recycler view, a text view and layoutSearchContacts.
 * layoutSearchContacts is itself a SearchContactsBinding rather than a view. A subclass supplies
 * setViewModel, which writes mViewModel, and getViewModel returns that field. The static bind and
 * inflate overloads without a component use DataBindingUtil's default component and delegate to
 * the deprecated overloads, which call ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import ui.contacts.SelectContactViewModel;

public abstract class ContentSelectContactBinding extends ViewDataBinding {
    public final Guideline guidelineBottomImage;
    public final Guideline guidelineTopImage;
    /**
     * A nested binding, so its views are reached through its own fields, not directly from this
     * class.
     */
    public final SearchContactsBinding layoutSearchContacts;
    public final ImageView lottieContent;
    public final RecyclerView recyclerAddressBook;
    public final TextView textSelectAddress;
    /**
     * Null until the subclass's setViewModel stores a value.
     */
    protected SelectContactViewModel mViewModel;

    public ContentSelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineBottomImage, Guideline guidelineTopImage, SearchContactsBinding layoutSearchContacts, ImageView lottieContent, RecyclerView recyclerAddressBook, TextView textSelectAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineBottomImage = guidelineBottomImage;
        this.guidelineTopImage = guidelineTopImage;
        this.layoutSearchContacts = layoutSearchContacts;
        this.lottieContent = lottieContent;
        this.recyclerAddressBook = recyclerAddressBook;
        this.textSelectAddress = textSelectAddress;
    }

    /**
     * The deprecated overload casts whatever binding ViewDataBinding.bind returns for the view; a
     * binding of another class fails the cast with ClassCastException.
     */
    public static ContentSelectContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentSelectContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ContentSelectContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentSelectContactBinding bind(View view, Object bindingComponent) {
        return (ContentSelectContactBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_select_contact);
    }

    @Deprecated
    public static ContentSelectContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root; when it is false, root
        // only lends layout parameters.
        return (ContentSelectContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_select_contact, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ContentSelectContactBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ContentSelectContactBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_select_contact, null, false, bindingComponent);
    }

    public abstract void setViewModel(SelectContactViewModel viewModel);

    public SelectContactViewModel getViewModel() {
        return this.mViewModel;
    }
}
