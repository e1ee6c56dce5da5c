/*
 * Abstract data-binding class for the content_contact_us_option layout. It exposes the layout's
 * RecyclerView and title TextView as final fields and holds a ContactUsViewModel that a concrete
 * subclass stores through setViewModel. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * matching deprecated overload that takes one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;
import ui.contactus.ContactUsViewModel;

public abstract class ContentContactUsOptionBinding extends ViewDataBinding {
    public final RecyclerView recyclerSortingOption;
    public final TextView textTitle;
    /**
     * Nothing in this class assigns this field, so getViewModel returns null until a subclass sets
     * it through the abstract setViewModel.
     */
    protected ContactUsViewModel mViewModel;

    public ContentContactUsOptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerSortingOption, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerSortingOption = recyclerSortingOption;
        this.textTitle = textTitle;
    }

    public abstract void setViewModel(ContactUsViewModel viewModel);

    public ContactUsViewModel getViewModel() {
        return mViewModel;
    }

    public static ContentContactUsOptionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need no component of their own; the real
        // work happens in the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentContactUsOptionBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast holds because the library creates the binding class registered for this layout
        // id. With attachToRoot true, the new tree is added to root.
        return (ContentContactUsOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_contact_us_option, root, attachToRoot, component);
    }

    public static ContentContactUsOptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentContactUsOptionBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (ContentContactUsOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_contact_us_option, null, false, component);
    }

    public static ContentContactUsOptionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentContactUsOptionBinding bind(View view,
            Object component) {
        // Wraps a view that already has this layout's hierarchy. The view passed in must come from
        // content_contact_us_option, or the cast to this type will not hold.
        return (ContentContactUsOptionBinding)bind(component, view, R.layout.content_contact_us_option);
    }
}
