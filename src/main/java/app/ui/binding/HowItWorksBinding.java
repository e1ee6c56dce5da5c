/*
 * Base binding for a how-it-works module. It holds twelve views found by id and a nullable
 * ProductViewModel. Its static inflate and bind helpers all resolve the
 * module_passport_how_it_works layout; the overloads without a component use the default one from
 * DataBindingUtil. Subclasses implement setViewModel to store the model and mark what it dirties,
 * while getViewModel returns whatever was last stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;
import app.shop.ui.product.ProductViewModel;

/**
 * Base binding for module_passport_how_it_works: its views with ids and its variables. The concrete binding sets them.
 */
public abstract class HowItWorksBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView textHeader;

    @NonNull
    public final android.widget.TextView textHowItWorks1;

    @NonNull
    public final android.widget.TextView textHowItWorks2;

    @NonNull
    public final android.widget.TextView textHowItWorks3;

    @NonNull
    public final android.widget.TextView textNumber1;

    @NonNull
    public final android.widget.TextView textNumber2;

    @NonNull
    public final android.widget.TextView textNumber3;

    @NonNull
    public final android.view.View viewBackground;

    @NonNull
    public final android.view.View viewBlueBackground;

    @NonNull
    public final android.view.View viewBorder1;

    @NonNull
    public final android.view.View viewBorder2;

    @NonNull
    public final android.view.View viewBorder3;

    /**
     * Protected so the subclass's setViewModel can store into it. It stays null until a view model
     * is set.
     */
    @Nullable
    protected ProductViewModel mViewModel;

    protected HowItWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView textHeader,
            android.widget.TextView textHowItWorks1,
            android.widget.TextView textHowItWorks2,
            android.widget.TextView textHowItWorks3,
            android.widget.TextView textNumber1,
            android.widget.TextView textNumber2,
            android.widget.TextView textNumber3,
            android.view.View viewBackground,
            android.view.View viewBlueBackground,
            android.view.View viewBorder1,
            android.view.View viewBorder2,
            android.view.View viewBorder3) {
        // The base class receives the root, the component and the number of local observable
        // fields the subclass tracks. The views are then kept in final fields, so they cannot
        // change after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.textHeader = textHeader;
        this.textHowItWorks1 = textHowItWorks1;
        this.textHowItWorks2 = textHowItWorks2;
        this.textHowItWorks3 = textHowItWorks3;
        this.textNumber1 = textNumber1;
        this.textNumber2 = textNumber2;
        this.textNumber3 = textNumber3;
        this.viewBackground = viewBackground;
        this.viewBlueBackground = viewBlueBackground;
        this.viewBorder1 = viewBorder1;
        this.viewBorder2 = viewBorder2;
        this.viewBorder3 = viewBorder3;
    }

    /**
     * Abstract, so each subclass decides which flags a new view model sets and when it asks for a
     * rebind.
     */
    public abstract void setViewModel(@Nullable ProductViewModel viewModel);

    @Nullable
    public ProductViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the component set as DataBindingUtil's default, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns its binding. With attachToRoot false, root is only used
        // for layout params and the view is not added to it.
        return ViewDataBinding.<HowItWorksBinding>inflateInternal(inflater, R.layout.module_passport_how_it_works, root, attachToRoot, component);
    }

    @NonNull
    public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout params from a container.
        return ViewDataBinding.<HowItWorksBinding>inflateInternal(inflater, R.layout.module_passport_how_it_works, null, false, component);
    }

    public static HowItWorksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HowItWorksBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding class is built for the view, and the result is cast
        // to this base type.
        return (HowItWorksBinding) bind(component, view, R.layout.module_passport_how_it_works);
    }
}
