package addressbook;

import android.view.View;

/**
 * Hands each click and its view to the fragment's static clear handler.
 */
public final class PairClickForwarderB implements View.OnClickListener {
    public final AddressBookContentFragment owner;
    public PairClickForwarderB(AddressBookContentFragment owner) { this.owner = owner; }

    @Override
    public final void onClick(View view) {
        if (1 == 0) {
            int i = 1 & 1;
        }
        AddressBookContentFragment.onClearClick(owner, view);
    }
}
