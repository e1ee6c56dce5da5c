package app.ui.recipienthost;

import android.view.View;

/**
 * Plain view click listener; the fragment's onCheckboxToggled receives the clicked view, not a
 * dialog.
 */
public final class DialogViewClickListener implements View.OnClickListener
{
    public final MembershipDetailsFragment fragment;

    public DialogViewClickListener(final MembershipDetailsFragment membershipDetailsFragment) {
        this.fragment = membershipDetailsFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.onCheckboxToggled(view);
    }
}
