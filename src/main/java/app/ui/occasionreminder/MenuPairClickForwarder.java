/*
 * Forwards a click on one reminder option to ReminderOptionAdapter's static onOptionClick with the
 * option and adapter captured at construction.
 */
package app.ui.occasionreminder;

import android.view.View;

import app.cart.model.ReminderOption;

public final class MenuPairClickForwarder implements View.OnClickListener {
    public final ReminderOptionAdapter owner;
    public final ReminderOption item;

    /**
     * Arguments come item first, then adapter, the reverse of the field order.
     */
    public MenuPairClickForwarder(ReminderOption item, ReminderOptionAdapter owner) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ReminderOptionAdapter.onOptionClick(item, owner, view);
    }
}
