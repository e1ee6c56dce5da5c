/*
 * Abstract binding for the selection field layout. It only holds references to eight views: a text
 * container, a caret icon, an end icon, and five text views for the error, selected value, title
 * label, value and floating hint. It declares no bindable variables or setters, so any content
 * must be put into these views through the public fields. The static inflate and bind methods
 * obtain an instance through ViewDataBinding with R.layout.view_selection_field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ViewSelectionFieldBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout constraintText;
    @NonNull
    public final AppCompatImageView imageCaretDown;
    @NonNull
    public final ImageView imageIconEnd;
    @NonNull
    public final TextView textError;
    @NonNull
    public final TextView textSelectedValue;
    @NonNull
    public final TextView textTitleLabel;
    @NonNull
    public final TextView textValue;
    @NonNull
    public final TextView tvFloatingHint;

    /**
     * Stores each argument in the order declared and does nothing else.
     */
    public ViewSelectionFieldBinding(final Object bindingComponent, @NonNull final View root, final int localFieldCount
            , @NonNull final androidx.constraintlayout.widget.ConstraintLayout constraintText
            , @NonNull final androidx.appcompat.widget.AppCompatImageView imageCaretDown
            , @NonNull final android.widget.ImageView imageIconEnd
            , @NonNull final android.widget.TextView textError
            , @NonNull final android.widget.TextView textSelectedValue
            , @NonNull final android.widget.TextView textTitleLabel
            , @NonNull final android.widget.TextView textValue
            , @NonNull final android.widget.TextView tvFloatingHint
    ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintText = constraintText;
        this.imageCaretDown = imageCaretDown;
        this.imageIconEnd = imageIconEnd;
        this.textError = textError;
        this.textSelectedValue = textSelectedValue;
        this.textTitleLabel = textTitleLabel;
        this.textValue = textValue;
        this.tvFloatingHint = tvFloatingHint;
    }

    @NonNull
    public static ViewSelectionFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return ViewSelectionFieldBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewSelectionFieldBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Creates the root detached, with no container to supply its layout parameters.
        return inflate(inflater, (android.view.ViewGroup) null, false, component);
    }

    @NonNull
    public static ViewSelectionFieldBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing a parent gives the root its layout parameters; attachToParent decides whether
        // the root is also added to it.
        return ViewSelectionFieldBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelectionFieldBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // All inflate overloads funnel into inflateInternal; the cast expects this layout to yield
        // a subclass of this type.
        return (ViewSelectionFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_selection_field, parent, attachToParent, component);
    }

    @NonNull
    public static ViewSelectionFieldBinding bind(@NonNull final View view) {
        return ViewSelectionFieldBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewSelectionFieldBinding bind(@NonNull final View view, @androidx.annotation.Nullable Object component) {
        // Binds an existing view of this layout instead of inflating a new one.
        return (ViewSelectionFieldBinding) ViewDataBinding.bind(component, view, R.layout.view_selection_field);
    }

}
