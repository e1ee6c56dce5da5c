/*
 * Click listener that, on a click, calls the static LoginDialogContentFragment.onSignInClicked
 * with the fragment, the activity and the view.
 */
package app.ui.login;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class ActivityClickListener implements View.OnClickListener
{
    public final LoginDialogContentFragment fragment;
    /**
     * Fixed at construction and passed as the second argument, between the fragment and the view.
     */
    public final FragmentActivity activity;

    public ActivityClickListener(final LoginDialogContentFragment loginDialogContentFragment, final FragmentActivity fragmentActivity) {
        this.fragment = loginDialogContentFragment;
        this.activity = fragmentActivity;
    }
    
    @Override
    public final void onClick(final View view) {
        LoginDialogContentFragment.onSignInClicked(this.fragment, this.activity, view);
    }
}
