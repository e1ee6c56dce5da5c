package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resources.R;
import app.ui.location.ContentCardState;

/**
 * Base binding for item_editorial_content. The concrete subclass implements setController and
 * decides how mController reaches the views.
 */
public abstract class EditorialContentItemBinding extends ViewDataBinding {
    // variables
    protected ContentCardState mController;

    //--------------------------------------------------------------------------------------- Binding Inflation

    public EditorialContentItemBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonReadMore, ImageView iconCaretEnd, ImageView imageContent, TextView textTitle) {
        // localFieldCount is the number of observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.buttonReadMore = buttonReadMore;
        this.iconCaretEnd = iconCaretEnd;
        this.imageContent = imageContent;
        this.textTitle = textTitle;
    }

    public static EditorialContentItemBinding bind(View root) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    public static EditorialContentItemBinding inflate(LayoutInflater injectedLayoutInflater, ViewGroup injectedParent, boolean injectedAttachToContainer) {
        return inflate(injectedLayoutInflater, injectedParent, injectedAttachToContainer, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditorialContentItemBinding bind(View root, Object bindingComponent) {
        // The cast holds only when root was inflated from item_editorial_content.
        return (EditorialContentItemBinding)bind(bindingComponent, root, R.layout.item_editorial_content);
    }

    /**
     * This method receives the specified bindingComponent to both inflate the layout and bind it with
     * the variables specified in the `<layout>` tag in the layout xml file.
     */
    @Deprecated
    public static EditorialContentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EditorialContentItemBinding)inflateInternal(inflater, R.layout.item_editorial_content, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout with the default binding component.
     */
    public static EditorialContentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the specified bindingComponent and uses it
     * for data-binding.
     */
    @Deprecated
    public static EditorialContentItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false, so the returned root is unattached and the caller must add
        // it to a hierarchy.
        return (EditorialContentItemBinding)inflateInternal(inflater, R.layout.item_editorial_content, null, false, bindingComponent);
    }

    //--------------------------------------------------------------------------------------- Accessors

    public ContentCardState getController() {
        return mController;
    }

    /**
     * The subclass stores the value in mController and schedules a rebind.
     */
    public abstract void setController(ContentCardState controller);

    /**
     * The read more button.
     */
    public final MaterialButton buttonReadMore;

    public final ImageView iconCaretEnd;

    public final ImageView imageContent;

    /**
     * A text view that represents the title for the editorial card.
     */
    public final TextView textTitle;
}
