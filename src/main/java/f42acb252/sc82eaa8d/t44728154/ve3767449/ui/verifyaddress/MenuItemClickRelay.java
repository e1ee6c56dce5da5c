/*
 * Binds one address suggestion and its adapter to a click listener, so a click on the view calls
 * VerifyAddressAdapter.onEntryClick with that adapter, that suggestion and the clicked view.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress;

import android.view.View;

import app.cart.model.SearchAddressResponse;

public final class MenuItemClickRelay implements View.OnClickListener {
    public final VerifyAddressAdapter owner;
    public final SearchAddressResponse.AddressSuggestion entry;

    public MenuItemClickRelay(VerifyAddressAdapter owner, SearchAddressResponse.AddressSuggestion entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onClick(View view) {
        VerifyAddressAdapter.onEntryClick(owner, entry, view);
    }
}
