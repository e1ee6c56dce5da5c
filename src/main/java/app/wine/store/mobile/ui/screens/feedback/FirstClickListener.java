/*
 * Click listener that passes its fragment and the clicked view to the static
 * FeedbackFragment.onCallCustomerClick.
 */
package app.wine.store.mobile.ui.screens.feedback;

import android.view.View;

public final class FirstClickListener implements View.OnClickListener
{
    public final FeedbackFragment fragment;

    public FirstClickListener(final FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        // Because the handler is static, the fragment travels as an argument.
        FeedbackFragment.onCallCustomerClick(this.fragment, view);
    }
}
