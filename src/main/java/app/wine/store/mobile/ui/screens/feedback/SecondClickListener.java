package app.wine.store.mobile.ui.screens.feedback;

import android.view.View;

/**
 * Click listener delegating to onSendButtonClick; the fragment and clicked view are passed through
 * unchanged.
 */
public final class SecondClickListener implements View.OnClickListener
{
    public final FeedbackFragment fragment;

    public SecondClickListener(final FeedbackFragment feedbackFragment) {
        this.fragment = feedbackFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        FeedbackFragment.onSendButtonClick(this.fragment, view);
    }
}
