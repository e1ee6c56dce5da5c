/*
 * Sends each click to VerifyAddressContentFragment.onCancelClick, passing the fragment bound at
 * construction and the clicked view; the fragment stays reachable while a view holds this
 * listener.
 */
package f42acb252.sc82eaa8d.t44728154.ve3767449.ui.verifyaddress;

import android.view.View;

public final class ViewClickRelayB implements View.OnClickListener {
    public final VerifyAddressContentFragment owner;

    public ViewClickRelayB(VerifyAddressContentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        VerifyAddressContentFragment.onCancelClick(owner, view);
    }
}
