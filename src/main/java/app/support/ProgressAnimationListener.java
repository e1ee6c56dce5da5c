/*
 * ValueAnimator update listener for a CustomProgressBar. On each animation frame it passes the
 * bar, the progress value captured at creation and the animator to
 * CustomProgressBar.updateProgressFromAnimator.
 */
package app.support;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final CustomProgressBar progressBar;
    /**
     * Fixed when the listener is built, while the animator supplies the changing value on every
     * frame.
     */
    public final int progress;

    public ProgressAnimationListener(CustomProgressBar progressBar, int progress) {
        this.progressBar = progressBar;
        this.progress = progress;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CustomProgressBar.updateProgressFromAnimator(this.progressBar, this.progress, valueAnimator);
    }
}
