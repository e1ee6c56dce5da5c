/*
 * Forwards each click to the fragment's static onClearClick, passing the stored fragment and the
 * clicked view.
 */
package addressbook;

import android.view.View;

public final class PairClickForwarderB implements View.OnClickListener {
    public final AddressBookContentFragment owner;
    public PairClickForwarderB(AddressBookContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        AddressBookContentFragment.onClearClick(owner, view);
    }
}
