package app.ui.recipienthost;

import android.view.View;

/**
 * Plain view click listener; onCheckboxClick receives the fragment and clicked view, not a dialog.
 */
public final class DialogViewClickListener implements View.OnClickListener
{
    public final MembershipDetailsFragment fragment;

    public DialogViewClickListener(final MembershipDetailsFragment membershipDetailsFragment) {
        this.fragment = membershipDetailsFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        MembershipDetailsFragment.onCheckboxClick(this.fragment, view);
    }
}
