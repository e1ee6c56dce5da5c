/*
 * Holds the views of the personalized-gift-added layout, an edit icon, a title and a background,
 * plus two bindable variables: an edit click listener and a label text. The static factories
 * resolve to view_personalize_gift_added through ViewDataBinding, and the subclass implements both
 * setters. The getters read back mOnEditPersonalizedGiftClicked and mTextLabel, which are null
 * until they are written.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.R;

public abstract class PersonalizeGiftBinding extends ViewDataBinding {

    /**
     * Both fields are protected so the subclass's setters can store them; either one may be null,
     * and the getters return them as stored.
     */
    protected View.OnClickListener mOnEditPersonalizedGiftClicked;
    protected String mTextLabel;

    @NonNull
    public final ImageView ivEditPersonalize;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewBackground;
    public static PersonalizeGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves the default binding component, then inflates without a parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalizeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PersonalizeGiftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PersonalizeGiftBinding bind(@NonNull View view,
                                              @Nullable Object bindable) {
        // The layout id must match the view's layout, since ViewDataBinding uses it to choose the
        // binding class for the view.
        return ViewDataBinding.<PersonalizeGiftBinding>bind(bindable, view, R.layout.view_personalize_gift_added);
    }

    @Deprecated
    public static PersonalizeGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindable) {
        return ViewDataBinding.<PersonalizeGiftBinding>inflateInternal(inflater, R.layout.view_personalize_gift_added, root, attachToRoot, bindable);
    }

    @Deprecated
    public static PersonalizeGiftBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object bindable) {
        // Inflating without a parent leaves the root view with no container-derived layout params
        // until the caller adds it somewhere.
        return ViewDataBinding.<PersonalizeGiftBinding>inflateInternal(inflater, R.layout.view_personalize_gift_added, null, false, bindable);
    }

    public abstract void setOnEditPersonalizedGiftClicked(@Nullable View.OnClickListener onEditPersonalizedGiftClicked);

    public abstract void setTextLabel(@Nullable String textLabel);

    public PersonalizeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView ivEditPersonalize, TextView textTitle, View viewBackground) {
        // The local field count passed to the parent sizes its table of observed fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEditPersonalize = ivEditPersonalize;
        this.textTitle = textTitle;
        this.viewBackground = viewBackground;
    }

    @Nullable
    public View.OnClickListener getOnEditPersonalizedGiftClicked() {
        return mOnEditPersonalizedGiftClicked;
    }

    @Nullable
    public String getTextLabel() {
        return mTextLabel;
    }
}
