/*
 * Computes a scroll target from the gift finder's bottom edge, the scroll view's height and the
 * keyboard height.
 */
package com.example.store.app.ui.home.screen

import android.view.View

import app.support.DimensionUtils

// Scrolls the home content so that the gift finder view stays visible above the keyboard.
internal suspend fun HomeContentScrollAction(giftFinderView: View?, homeScreen: HomeScreenFragment, keyboardHeight: Int) {
    giftFinderView?.let {
        // Offsets are converted from dp to whole pixels, with any fraction dropped.
        val dpInPx66 = DimensionUtils.dpTpPx(66F).toInt()
        val dpInPx48 = DimensionUtils.dpTpPx(48F).toInt()
        val dpInPx16 = DimensionUtils.dpTpPx(16F).toInt()
        // At density 1: bottom 1000, view height 800, keyboard 300 gives 1000-800+300-66 = 434.
        val point = giftFinderView.bottom -
                homeScreen.binding.scrollHomeContent.height + keyboardHeight - dpInPx66
        val scrollContentHeight = homeScreen.binding.scrollHomeContent
        // Continuing, 48+434 = 482 exceeds a scrollY of 200, so it scrolls to 450; with no view it
        // does nothing.
        if (dpInPx48 + point > scrollContentHeight.scrollY) {
            homeScreen.binding.appBarLayout.z(false, true)
            scrollContentHeight.smoothScrollTo(0, point + dpInPx16)
        }
    }
}
