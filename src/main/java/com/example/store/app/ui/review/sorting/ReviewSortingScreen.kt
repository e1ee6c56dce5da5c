/*
 * Hosts ReviewSortingFragment in a bottom sheet and passes its own arguments on to it. When the
 * user picks an option, it waits 100 ms on the main thread. It then posts the option's name as a
 * fragment result under ARG_SELECTED_OPTION and dismisses itself.
 */
package com.example.store.app.ui.review.sorting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.resources.R
import app.base.ui.BaseBottomSheetDialog

class ReviewSortingScreen : BaseBottomSheetDialog() {
    override val firebaseScreenName by lazy {
        resources.getString(R.string.screen_production_optionn)
    }

    override fun onCreateContentFragment(args: Bundle?): Fragment {
        return ReviewSortingFragment().apply {
            arguments = args
            // The result is posted from the main looper after the delay, and the sheet is
            // dismissed right after it.
            setProductOptionResult { productOption ->
                Handler(Looper.getMainLooper()).postDelayed({
                    this@ReviewSortingScreen.setFragmentResult(
                        ReviewSortingFragment.ARG_SELECTED_OPTION,
                        bundleOf(ReviewSortingFragment.ARG_SELECTED_OPTION to productOption.name)
                    )
                    dismiss()
                }, 100)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the minimum height to zero so the sheet can be as short as its content.
        view.minimumHeight = 0
    }

}
