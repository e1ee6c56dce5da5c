/*
 * Implements AppBarLayout.g_2, whose method a gets the AppBarLayout and an int n, which go
 * unchanged with the stored fragment to the static onAppBarOffsetChanged.
 */
package ui.ageverification;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.g_2
{
    public final AgeVerificationContentFragment fragment;

    public AppBarOffsetListener(final AgeVerificationContentFragment ageVerificationContentFragment) {
        this.fragment = ageVerificationContentFragment;
    }
    
    @Override
    public final void a(final AppBarLayout appBarLayout, final int n) {
        AgeVerificationContentFragment.onAppBarOffsetChanged(this.fragment, appBarLayout, n);
    }
}
