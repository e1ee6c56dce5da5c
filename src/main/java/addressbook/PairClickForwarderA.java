/*
 * Forwards a click on one address row to the adapter, passing the Address captured when this
 * listener was made.
 */
package addressbook;

import android.view.View;

import app.cart.model.ContactModels;

public final class PairClickForwarderA implements View.OnClickListener {
    public final AddressListAdapter owner;
    public final ContactModels.AddressBookResponse.AddressBookContact.Address item;

    public PairClickForwarderA(AddressListAdapter owner, ContactModels.AddressBookResponse.AddressBookContact.Address item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the adapter at click time, so whichever callback the adapter
        // holds then is the one invoked.
        owner.getOnSelectAddressClick().invoke(item);
    }
}
