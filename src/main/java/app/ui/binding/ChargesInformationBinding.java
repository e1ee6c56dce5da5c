/*
 * Gives typed access to the single text view of the content_charges_information layout, and builds
 * that binding either by inflating the layout or by attaching to a view that is already inflated.
 * The short factory overloads fill in the data binding default component and delegate to the
 * deprecated overloads, which take the component explicitly and pass the layout id to the
 * ViewDataBinding inflate and bind helpers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class ChargesInformationBinding extends ViewDataBinding {

    public final TextView textChargeInfo;

    /**
     * The text view is found in the layout before this constructor runs, and the final field keeps
     * that one reference for the life of the binding.
     */
    public ChargesInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textChargeInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textChargeInfo = textChargeInfo;
    }

    public static ChargesInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set for the app, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargesInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ChargesInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChargesInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters, and the inflated view
        // is not added to it.
        return ViewDataBinding.<ChargesInformationBinding>inflateInternal(inflater, R.layout.content_charges_information, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChargesInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ChargesInformationBinding>inflateInternal(inflater, R.layout.content_charges_information, null, false, component);
    }

    @Deprecated
    public static ChargesInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The bind helper's result is cast to this type, so the view passed in must come from
        // content_charges_information.
        return (ChargesInformationBinding)bind(component, view, R.layout.content_charges_information);
    }
}
