/*
 * Runnable that, when run, calls the static AgeVerificationContentFragment.addZipWatcherDeferred
 * on the fragment it holds.
 */
package ui.ageverification;

public final class PostedRunnable implements Runnable
{
    public final AgeVerificationContentFragment fragment;

    public PostedRunnable(final AgeVerificationContentFragment ageVerificationContentFragment) {
        this.fragment = ageVerificationContentFragment;
    }
    
    @Override
    public final void run() {
        // The fragment is fixed at construction and is the only argument.
        AgeVerificationContentFragment.addZipWatcherDeferred(this.fragment);
    }
}
