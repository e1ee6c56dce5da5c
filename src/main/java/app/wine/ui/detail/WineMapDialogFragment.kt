/*
 * Supplies the bottom sheet's content: a WineDetailFragment that receives the dialog's argument
 * bundle unchanged.
 */
package app.wine.ui.detail

import android.os.Bundle

import androidx.fragment.app.Fragment

import app.base.ui.BaseBottomSheetDialog

/**
 * WineMap Dialog
 */
class WineMapDialogFragment : BaseBottomSheetDialog() {
    override fun onCreateContentFragment(args: Bundle?): Fragment =
        WineDetailFragment().apply {
            arguments = args
        }
}
