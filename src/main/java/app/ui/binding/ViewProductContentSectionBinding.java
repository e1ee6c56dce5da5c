/*
 * Binds the product content section layout. It holds a CollapsibleContentView container, a title
 * TextView and a gradient View, along with three bindable variables: a MarkdownCollapseState
 * controller, a StateFlow<Boolean> isCollapsible and a CharSequence title. A subclass implements
 * the setters, and the getters return the protected fields. Static inflate and bind overloads
 * route to ViewDataBinding with view_product_content_section and fall back to DataBindingUtil's
 * default component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.datepicker.CollapsibleContentView;
import app.wine.productcontents.MarkdownCollapseState;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ViewProductContentSectionBinding extends ViewDataBinding {
    @NonNull
    public final CollapsibleContentView containerCollapsibleContent;
    @NonNull
    public final TextView contentTitle;
    @NonNull
    public final View gradientView;
    @Bindable
    protected MarkdownCollapseState mController;
    /**
     * Held as a StateFlow rather than a plain Boolean, so the value can change after binding;
     * getIsCollapsible returns the flow itself, not its current value.
     */
    @Bindable
    protected StateFlow<Boolean> mIsCollapsible;
    @Bindable
    protected CharSequence mTitle;

    /**
     * Only stores the views it is given, after passing the component, root and observable field
     * count to ViewDataBinding.
     */
    public ViewProductContentSectionBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , CollapsibleContentView containerCollapsibleContent
        , TextView contentTitle
        , View gradientView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCollapsibleContent = containerCollapsibleContent;
        this.contentTitle = contentTitle;
        this.gradientView = gradientView;
    }

    public abstract void setController(@Nullable MarkdownCollapseState controller);
    @Nullable
    public MarkdownCollapseState getController() {
        return mController;
    }
    public abstract void setIsCollapsible(@Nullable StateFlow<Boolean> isCollapsible);
    @Nullable
    public StateFlow<Boolean> getIsCollapsible() {
        return mIsCollapsible;
    }
    /**
     * The title is a CharSequence, so styled text can be passed as well as a String.
     */
    public abstract void setTitle(@Nullable CharSequence title);
    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    @NonNull
    public static ViewProductContentSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // A null root inflates without a parent; attachToRoot controls whether the result is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProductContentSectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Never attaches the inflated view to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewProductContentSectionBinding bind(@NonNull android.view.View view) {
        // The view passed in must be the root of a view_product_content_section hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewProductContentSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProductContentSectionBinding>inflateInternal(inflater, R.layout.view_product_content_section, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ViewProductContentSectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductContentSectionBinding>inflateInternal(inflater, R.layout.view_product_content_section, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ViewProductContentSectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast depends on the view's layout being view_product_content_section.
        return (ViewProductContentSectionBinding)bind(component, view, R.layout.view_product_content_section);
    }
}
