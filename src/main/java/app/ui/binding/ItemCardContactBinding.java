/*
 * Declares typed handles to the views of the contact card layout, plus two variables: the contact
 * item and the add-birthday click listener. It also provides the static factories that inflate or
 * bind that layout. The variable setters are abstract, so a subclass supplies the binding logic.
 * Each factory either takes an explicit component or uses DataBindingUtil's default component, and
 * casts the result to this type.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;

public abstract class ItemCardContactBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatCheckBox checkBirthdayReminder;
    public final android.widget.Space divider;
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;
    public final androidx.constraintlayout.widget.Guideline guidelineLeft;
    public final androidx.constraintlayout.widget.Guideline guidelineRight;
    public final androidx.constraintlayout.widget.Guideline guidelineTop;
    public final android.widget.ImageView imageAddBirthday;
    public final android.widget.ImageView imageRecipientEdit;
    public final android.widget.TextView textAddBirthday;
    public final android.widget.TextView textAddress;
    public final android.widget.TextView textName;
    public final android.widget.TextView textRelationship;
    /**
     * setItem is abstract, so this field holds only what a subclass stores in it. getItem returns
     * it unchanged, which is null until then.
     */
    protected app.cart.model.ContactModels.AddressBookResponse.AddressBookContact mItem;
    /**
     * Same arrangement as mItem: getOnClickAddBirthday returns whatever a subclass's setter stored
     * here.
     */
    protected android.view.View.OnClickListener mOnClickAddBirthday;

    @Deprecated
    public static app.ui.binding.ItemCardContactBinding bind(final View view, final Object component) {
        // The cast relies on the view having been inflated from item_card_contact. A view from
        // another layout would not yield a binding of this type.
        return (ItemCardContactBinding)bind(component, view, app.resources.R.layout.item_card_contact);
    }

    public ItemCardContactBinding(final Object component, final View view, final int localFieldCount, final androidx.appcompat.widget.AppCompatCheckBox checkBirthdayReminder, final android.widget.Space divider, final androidx.constraintlayout.widget.Guideline guidelineBottom, final androidx.constraintlayout.widget.Guideline guidelineLeft, final androidx.constraintlayout.widget.Guideline guidelineRight, final androidx.constraintlayout.widget.Guideline guidelineTop, final android.widget.ImageView imageAddBirthday, final android.widget.ImageView imageRecipientEdit, final android.widget.TextView textAddBirthday, final android.widget.TextView textAddress, final android.widget.TextView textName, final android.widget.TextView textRelationship) {
            // localFieldCount is passed straight to the base binding. It fixes how many observable
            // local fields a subclass can register.
            super(component, view, localFieldCount);
            this.checkBirthdayReminder = checkBirthdayReminder;
            this.divider = divider;
            this.guidelineBottom = guidelineBottom;
            this.guidelineLeft = guidelineLeft;
            this.guidelineRight = guidelineRight;
            this.guidelineTop = guidelineTop;
            this.imageAddBirthday = imageAddBirthday;
            this.imageRecipientEdit = imageRecipientEdit;
            this.textAddBirthday = textAddBirthday;
            this.textAddress = textAddress;
            this.textName = textName;
            this.textRelationship = textRelationship;
    }

    public abstract void setItem(app.cart.model.ContactModels.AddressBookResponse.AddressBookContact Item);

    public app.cart.model.ContactModels.AddressBookResponse.AddressBookContact getItem() {
        return mItem;
    }

    public abstract void setOnClickAddBirthday(android.view.View.OnClickListener OnClickAddBirthday);

    public android.view.View.OnClickListener getOnClickAddBirthday() {
        return mOnClickAddBirthday;
    }

    public static app.ui.binding.ItemCardContactBinding inflate(final android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so no parent layout params are applied. Use
        // the three-argument overload to inflate against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static app.ui.binding.ItemCardContactBinding inflate(final android.view.LayoutInflater inflater, final Object component) {
        // The explicit component reaches inflateInternal unchanged, and the result is cast to this
        // binding type.
        return (ItemCardContactBinding)inflateInternal(inflater, app.resources.R.layout.item_card_contact, null, false, component);
    }

    public static app.ui.binding.ItemCardContactBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot) {
        // Same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated()
    public static app.ui.binding.ItemCardContactBinding inflate(final android.view.LayoutInflater inflater, final android.view.ViewGroup root, final boolean attachToRoot, final Object component) {
        // When attachToRoot is true the inflated card is added to root. The returned binding still
        // refers to the card's own views.
        return (ItemCardContactBinding)inflateInternal(inflater, app.resources.R.layout.item_card_contact, root, attachToRoot, component);
    }

    public static app.ui.binding.ItemCardContactBinding bind(final View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
