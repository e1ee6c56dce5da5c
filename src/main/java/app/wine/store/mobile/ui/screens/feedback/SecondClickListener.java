package app.wine.store.mobile.ui.screens.feedback;

import android.view.View;

/**
 * Click listener delegating to the fragment's sendFeedbackEmail; the clicked view is not passed on.
 */
public final class SecondClickListener implements View.OnClickListener
{
    public final FeedbackFragment fragment;

    public SecondClickListener(final FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.fragment.sendFeedbackEmail();
    }
}
