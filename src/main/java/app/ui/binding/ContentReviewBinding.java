/*
 * Exposes the two text views of the content_review layout and static bind and inflate methods that
 * create the binding for that layout through ViewDataBinding. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the @Deprecated overloads, which
 * are the only ones that call ViewDataBinding. No view model or variable is declared here, so a
 * caller sets the texts directly through textReviewContent and textTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ContentReviewBinding extends ViewDataBinding {
    public final TextView textReviewContent;
    public final TextView textTitle;

    /**
     * The local field count goes to ViewDataBinding, and the two views are stored final and never
     * reassigned.
     */
    public ContentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textReviewContent, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textReviewContent = textReviewContent;
        this.textTitle = textTitle;
    }

    public static ContentReviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentReviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentReviewBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view is the root of a content_review layout.
        return (ContentReviewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.content_review);
    }

    @Deprecated
    public static ContentReviewBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false leaves the returned root unattached.
        return (ContentReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_review, null, false, bindingComponent);
    }

    /**
     * When attachToParent is true the view is added to viewGroup at once. Pass false when the caller adds the
     * view itself.
     */
    public static ContentReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentReviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ContentReviewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_review, viewGroup, attachToParent, bindingComponent);
    }
}
