/*
 * Holds the views of the content landing header layout and a slot for the header view model. Every
 * inflate and bind factory resolves to module_content_landing_header through ViewDataBinding, and
 * the view references are fixed at construction. The subclass implements setViewModel, and
 * getViewModel reads back mViewModel, which is null until it is written.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.ui.ideas.ContentLandingHeaderViewModel;

public abstract class LandingHeaderBinding extends ViewDataBinding {

    protected ContentLandingHeaderViewModel mViewModel;

    @NonNull
    public final Button buttonReadAllArticles;
    @NonNull
    public final LinearLayout listArticleCards;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewBackground;
    public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, no container supplies layout params for the header
        // root, so callers that add it to a layout must set them or use the three-argument
        // overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; pass attachToRoot as false when the parent, such as
        // a RecyclerView, attaches the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LandingHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LandingHeaderBinding bind(@NonNull View view,
                                            @Nullable Object bindable) {
        // The view must have been inflated from module_content_landing_header, since the layout id
        // tells ViewDataBinding which binding class to create.
        return ViewDataBinding.<LandingHeaderBinding>bind(bindable, view, R.layout.module_content_landing_header);
    }

    @Deprecated
    public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindable) {
        return ViewDataBinding.<LandingHeaderBinding>inflateInternal(inflater, R.layout.module_content_landing_header, root, attachToRoot, bindable);
    }

    @Deprecated
    public static LandingHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindable) {
        return ViewDataBinding.<LandingHeaderBinding>inflateInternal(inflater, R.layout.module_content_landing_header, null, false, bindable);
    }

    public abstract void setViewModel(@Nullable ContentLandingHeaderViewModel viewModel);

    public LandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button buttonReadAllArticles, LinearLayout listArticleCards, TextView textTitle, View viewBackground) {
        // The super constructor registers the root and the observer slots; the view fields below
        // are final and are set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReadAllArticles = buttonReadAllArticles;
        this.listArticleCards = listArticleCards;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
    }

    @Nullable
    public ContentLandingHeaderViewModel getViewModel() {
        return mViewModel;
    }
}
